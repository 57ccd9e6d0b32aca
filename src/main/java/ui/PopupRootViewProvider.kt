/*
 * Gives Java callers the activity's decor view through screen.rootView.
 */
package ui

import android.app.Activity
import android.view.View
import screen.rootView

/** The view a popup window is shown against: the activity's root view. */
object PopupRootViewProvider {
    @JvmStatic
    fun getRootView(activity: Activity): View = activity.rootView()
}
