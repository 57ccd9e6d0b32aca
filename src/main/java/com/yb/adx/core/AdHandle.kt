package com.yb.adx.core

import android.app.Activity

/**
 * A loaded or loading ad as its callers drive it.
 */
interface AdHandle {
    /** Shows the ad, loading it first when it is not ready; adKey names the spot in the app. */
    fun show(activity: Activity, adKey: String)

    /** Loads the ad without showing it. */
    fun preload(activity: Activity)

    /** Removes the ad from screen and frees it. */
    fun destroyAd()
}
