/*
 * Ignores clicks that come within delayMillis of the last accepted click, while the before and
 * after hooks run on every click.
 */
package com.misano.lib.ktx.widget

import android.view.View

interface ThrottledClickListener: View.OnClickListener {
    override fun onClick(v: View) {
        beforeAction(v)
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime >= delayMillis) {
            // Rejected clicks leave this timestamp unchanged.
            lastClickTime = currentTime
            listener(v)
        }
        afterAction(v)
    }

    val beforeAction: (View) -> Unit

    val afterAction: (View) -> Unit

    var lastClickTime: Long

    val delayMillis: Long

    val listener: (View) -> Unit
}
