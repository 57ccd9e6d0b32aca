/*
 * Declares the host's loading indicator for full-screen ads and looks it up through ServiceHub. A
 * caller shows it for an activity and later dismisses it.
 */
package ads.callback

import android.app.Activity
import router.ServiceHub

/**
 * Loading indicator shown while a full-screen ad loads; the host app provides it as a service.
 */
interface LoadingAd {
    fun showLoadingDialog(activity: Activity)

    /**
     * Takes no activity, so an implementation has to remember what showLoadingDialog showed.
     */
    fun dismissLoading()
}

/**
 * The host's LoadingAd service, or null when the host declares none.
 */
fun getLoadingAd(): LoadingAd? = ServiceHub.provider(LoadingAd::class.java).getOrNull()
