/*
 * Tests the view helpers: the debounced click listener, the top margin, and removal from the
 * parent.
 */
package com.misano.lib.ktx.widget

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun secondClickWithinTheDelayIsDroppedAndLayoutHelpersApply() {
        val parent = FrameLayout(context)
        val view = View(context)
        // FrameLayout params are MarginLayoutParams, so setTopMargin has a margin to set.
        parent.addView(view, FrameLayout.LayoutParams(10, 10))
        var clicks = 0
        view.setOnViewClickListener { clicks++ }
        view.performClick()
        // An immediate second click falls within the delay and is dropped.
        view.performClick()
        assertEquals(1, clicks)

        view.setTopMargin(24)
        assertEquals(24, (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin)
        view.removeFromParent()
        assertNull(view.parent)
        assertEquals(0, parent.childCount)
    }

    @Test
    fun topMarginLeavesViewsWithoutMarginParamsAlone() {
        val view = View(context).apply { layoutParams = ViewGroup.LayoutParams(10, 10) }
        view.setTopMargin(24)
        // The params are left as they are, not replaced by margin params.
        assertEquals(ViewGroup.LayoutParams::class.java, view.layoutParams.javaClass)
        // Also covers removal from a view that has no parent.
        view.removeFromParent()
    }
}
