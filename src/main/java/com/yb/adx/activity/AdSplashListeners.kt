/*
 * Holds static, replaceable load and play listeners that the splash activity forwards ad events
 * to; both start as callbacks that do nothing, and the load listener may be null.
 */
package com.yb.adx.activity

import ads.callback.AdEventListener
import ads.callback.AdLoadListener

abstract class AdSplashListeners {

    companion object{

        private fun ignoreEcpm(ecpm: Number){

        }

        private fun ignoreClosed(success: Boolean){

        }

        @JvmStatic
        var loadListener: AdLoadListener? = AdLoadListener ( this::ignoreEcpm )

        @JvmStatic
        var playListener: AdEventListener = AdEventListener ( this::ignoreClosed )
    }
}
