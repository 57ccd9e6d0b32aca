/*
 * A debug screen whose six buttons each start one kind of ad. Four buttons call AdSdkCore
 * directly, passing a fixed label string and callbacks that do nothing or only log. The other two
 * open the "adx/splash" route with different KEY_SPLASH_AD_MODE values. DRouter reaches this
 * screen through the path "adx/advert-test", and the buttons share no state except the view
 * binding.
 */
package com.yb.adx.activity

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import ads.callback.AdEventListener
import ads.callback.AdLoadListener
import com.didi.drouter.annotation.Router
import com.didi.drouter.api.DRouter
import com.yb.adx.bean.AdxInfo
import com.yb.adx.core.AdSdkCore
import com.yb.adx.databinding.ActivityAdvertTestBinding
import com.yb.adx.util.AdLogUtil
import com.misano.lib.ktx.widget.setOnViewClickListener

@Router(path = "adx/advert-test")
class AdvertTestActivity : AppCompatActivity() {

    /**
     * Inflation is deferred until the first read, which happens in setContentView, so the layout
     * exists before any click handler touches binding.frameContainer.
     */
    private val binding: ActivityAdvertTestBinding by lazy {
        ActivityAdvertTestBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.buttonFirst.setOnViewClickListener {
            // The trailing lambda is empty, so whatever the interstitial reports back is ignored.
            AdSdkCore.showInterstitialAd(this, "插屏广告调试") {}
        }
        binding.buttonSecond.setOnViewClickListener {
            // The activity fills two parameters, and the native ad is placed inside frameContainer
            // from this screen's own layout rather than in a new window.
            AdSdkCore.showNativeAd(this, this, binding.frameContainer, "信息流广告调试") {}
        }
        binding.buttonThird.setOnViewClickListener {
            // Every callback below only writes a log line under the tag "AdSdk", and only when
            // AdLogUtil.isEnabled is true, so with logging off this button shows no outcome at
            // all.
            AdSdkCore.showRewardVideoAdWithLoader(
                this, "激励视频广告调试",
                adLoadListener = object : AdLoadListener {
                    override fun onAdLoadSuccess(ecpm: Number) {
                        if (AdLogUtil.isEnabled) {
                            Log.d(
                                "AdSdk",
                                "AdvertTest>>>激励视频>>>onAdLoadSuccess()"
                            )
                        }
                    }

                    override fun onAdLoadFailed(errorCode: String, errorMsg: String) {
                        if (AdLogUtil.isEnabled) {
                            Log.d(
                                "AdSdk",
                                "AdvertTest>>>激励视频>>>onAdLoadFailed()>>>errorCode=$errorCode, errorMsg=$errorMsg"
                            )
                        }
                    }
                },
                adEventListener = object : AdEventListener {
                    override fun onAdShown(adxInfo: AdxInfo) {
                        if (AdLogUtil.isEnabled) {
                            Log.d("AdSdk", "AdvertTest>>>激励视频>>>onAdShown()")
                        }
                    }

                    override fun onAdError(code: String, msg: String) {
                        if (AdLogUtil.isEnabled) {
                            Log.d(
                                "AdSdk",
                                "AdvertTest>>>激励视频>>>onAdError()>>>code=$code, msg=$msg"
                            )
                        }
                    }

                    // Logging isRewarded is the only way to check the reward outcome from this
                    // screen.
                    override fun onAdClosed(isRewarded: Boolean) {
                        if (AdLogUtil.isEnabled) {
                            Log.d(
                                "AdSdk",
                                "AdvertTest>>>激励视频>>>onAdClosed()>>>isRewarded=$isRewarded"
                            )
                        }
                    }
                })
        }
        binding.buttonFourth.setOnViewClickListener {
            // This button and the sixth differ only in the mode extra, 1 here and 2 there.
            DRouter.build("adx/splash")
                .putExtra("KEY_SPLASH_AD_MODE", 1)
                .start()
        }
        binding.buttonFifth.setOnViewClickListener {
            // The event listener does nothing on this screen.
            AdSdkCore.showSuperRedAd(
                this, "超级红包广告调试",
                adEventListener = {
                })
        }
        binding.buttonSixth.setOnViewClickListener {
            DRouter.build("adx/splash")
                .putExtra("KEY_SPLASH_AD_MODE", 2)
                .start()
        }
    }
}
