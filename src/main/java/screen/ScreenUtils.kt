/*
 * Screen helpers: Activity extensions for the decor view and the status bar height, and a setup
 * that draws content under a transparent status bar. JvmName makes Java see the extensions as
 * ScreenKt.
 */
@file:JvmName("ScreenKt")

package screen

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.view.View

/** The activity's decor view, the root every window of the activity hangs under. */
fun Activity.rootView(): View = window.decorView

/** The status bar's height in pixels, 0 when the system names none. */
@SuppressLint("DiscouragedApi", "InternalInsetResource")
fun Activity.statusBarHeight(): Int {
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    // getIdentifier returns 0 when the name is unknown.
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}

object ScreenUtils {
    /** Lays the activity out full screen under a transparent status bar. */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun setup(activity: Activity) {
        activity.window.statusBarColor = Color.TRANSPARENT
        // Layout extends under the status bar while insets stay stable.
        activity.rootView().systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }
}
