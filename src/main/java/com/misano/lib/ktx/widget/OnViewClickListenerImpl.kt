/*
 * A concrete throttled click listener built from a delay and a callback, with no-op hooks.
 */
package com.misano.lib.ktx.widget

import android.view.View

class OnViewClickListenerImpl(
    override val delayMillis: Long,
    override val listener: (View) -> Unit
 ): ThrottledClickListener {
    /**
     * Starting at zero lets the first click through.
     */
    override var lastClickTime: Long = 0L
    override val beforeAction: (View) -> Unit = {}
    override val afterAction: (View) -> Unit = {}
}
