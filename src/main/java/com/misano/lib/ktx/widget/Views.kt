/*
 * Adds view helpers: the parent as a ViewGroup, detaching a view, setting its top margin, and a
 * click listener that drops repeated clicks.
 */
package com.misano.lib.ktx.widget

import android.view.View
import android.view.ViewGroup
import provider.providerOf

/**
 * Null when the view is detached or when its parent is not a ViewGroup.
 */
val View.parentGroup get() = parent as? ViewGroup

/**
 * Does nothing when parentGroup is null.
 */
fun View.removeFromParent() { parentGroup?.removeView(this) }

fun View.setTopMargin(margin: Int) { (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
	topMargin = margin
	// Reassigning layoutParams makes the view apply the new margin; views without margin params
	// stay unchanged.
	layoutParams = this
} }

/**
 * By default, clicks less than one second after the last handled click are ignored.
 */
fun View.setOnViewClickListener(delayMillis: Long = 1000, listener: (View) -> Unit) {
	// Falls back to the default implementation when none is provided
	setOnClickListener(
		providerOf(ThrottledClickListener::class.java).create(delayMillis, listener) as ThrottledClickListener?
				?: OnViewClickListenerImpl(delayMillis, listener)
	)
}
