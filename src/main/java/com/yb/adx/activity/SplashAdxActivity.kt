/*
 * Shows a splash ad full screen and closes itself once the ad closes, fails to load, times out or
 * has no placement id. The mode passed in the intent picks the standard splash loader, the video
 * splash with a shadow popup, or, in mode 0, a config switch between them. Its private listeners
 * log events, pass load, error, shown and click events on to the static listeners in
 * AdSplashListeners, and decide when to close. Every close path runs timeoutRunnable or calls
 * finish directly, and onDestroy tears down the ad and popup and resets the shared listeners.
 */
package com.yb.adx.activity

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.widget.PopupWindow
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import ads.callback.AdConfigManager
import ads.callback.AdEventListener
import ads.callback.AdLoadListener
import com.didi.drouter.annotation.Router
import com.yb.adx.bean.AdxInfo
import com.yb.adx.constant.AdTypeEnum
import com.yb.adx.core.AbsAdx
import com.yb.adx.core.AdSdkCore
import com.yb.adx.databinding.ActivitySplashAdxBinding
import com.yb.adx.popup.VideoSplashShadowPopup
import com.yb.adx.util.AdLogUtil
import com.misano.library.utils.ActivityStack
import com.misano.library.utils.HandlerUtil
import screen.ScreenUtils
import ui.ColorUtil

/**
 * 代理开屏广告.
 */
@Router(path = "adx/splash")
class SplashAdxActivity : AppCompatActivity() {

    private val binding by lazy { ActivitySplashAdxBinding.inflate(layoutInflater) }
    private var currentAd: AbsAdx? = null
    private var adClicked = false
    private var shadowPopup: PopupWindow? = null
    /**
     * 0 is the normal flow, 1 forces the standard splash ad and 2 forces the video splash, as read
     * from the intent extra in onCreate.
     */
    private var splashAdMode = 0
    // 用于标记广告是否已成功展示
    private var adShown = false

    private val mainHandler: Handler
        get() = HandlerUtil.getMainHandler()

    /**
     * Shared close action: posted at once when no placement id exists, delayed by the configured
     * load timeout in mode 0, and delayed 1000 ms after a click; a new post does not cancel
     * earlier ones, hence the removeCallbacks calls before posting.
     */
    private val timeoutRunnable = Runnable {
        finish()
    }

    private val loadListener: AdLoadListener by lazy {
        object : AdLoadListener {
            override fun onAdLoadFailed(errorCode: String, errorMsg: String) {
                if (AdLogUtil.isEnabled) Log.e("AdSdk", "${this@SplashAdxActivity.javaClass.simpleName}>>>开屏广告加载失败！errorCode=${errorCode} , errorMsg=$errorMsg")
                AdSplashListeners.loadListener?.onAdLoadFailed(errorCode, errorMsg)
                // 广告加载失败时立即关闭页面
                if (!adShown) {
                    // Only reached before onAdShown sets adShown, so a late load failure does not
                    // close an ad that is already visible.
                    finish()
                }
            }

            override fun onAdLoadSuccess(ecpm: Number) {
                if (AdLogUtil.isEnabled) Log.i("AdSdk", "${this@SplashAdxActivity.javaClass.simpleName}>>>开屏广告加载成功")
                AdSplashListeners.loadListener?.onAdLoadSuccess(ecpm)
            }
        }
    }

    private val playListener: AdEventListener by lazy {
        object : AdEventListener {
            override fun onAdError(code: String, msg: String) {
                if (AdLogUtil.isEnabled) Log.e("AdSdk", "${this@SplashAdxActivity.javaClass.simpleName}>>>开屏广告播放出错")
                AdSplashListeners.playListener.onAdError(code, msg)
            }

            override fun onAdShown(adxInfo: AdxInfo) {
                if (AdLogUtil.isEnabled) Log.d("AdSdk", "${this@SplashAdxActivity.javaClass.simpleName}>>>开屏广告显示")
                adShown = true
                AdSplashListeners.playListener.onAdShown(adxInfo)
                // Showing cancels the load timeout, so from here on the page stays open until the
                // ad closes or the activity is destroyed.
                mainHandler.removeCallbacks(timeoutRunnable)
            }

            override fun onAdClicked(adxInfo: AdxInfo) {
                if (AdLogUtil.isEnabled) Log.d("AdSdk", "${this@SplashAdxActivity.javaClass.simpleName}>>>开屏广告点击")
                AdSplashListeners.playListener.onAdClicked(adxInfo)
                // Read by onAdClosed and onResume so that closing waits until the user comes back
                // from wherever the click led.
                adClicked = true
            }

            override fun onAdClosed(success: Boolean) {
                if (AdLogUtil.isEnabled) Log.d("AdSdk", "${this@SplashAdxActivity.javaClass.simpleName}>>>开屏广告关闭")
                if (adClicked) {
                    // 如果用户已经点击广告，则在onResume中延迟执行finish()
                } else {
                    // 如果用户未点击广告，直接执行finish()
                    finish()
                }
            }
        }
    }

    private fun loadSplashAd() {
        val pid = AdSdkCore.getPlacementId(AdTypeEnum.SPLASH) ?: run {
            // 没有配置广告时立即关闭页面
            mainHandler.post(timeoutRunnable)
            return
        }
        val adLoader = AdSdkCore.sdkCore.adLoader
        // The ad renders into frameContainer and, as a lifecycle observer, receives this
        // activity's lifecycle events.
        currentAd = adLoader.fetchBannerAd(pid, binding.frameContainer, loadListener, playListener).also {
            lifecycle.addObserver(it)
        }
        currentAd?.show(this, "kp001")
    }

    /**
     * 显示激励视频开屏广告
     */
    private fun showVideoSplashAd(){
        val splashAdType = AdTypeEnum.VIDEO_SPLASH_AD
        // An empty id is handled the same way as a missing one.
        val pid = AdSdkCore.getPlacementId(splashAdType)?.takeIf { it.isNotEmpty() } ?: run{
            if (AdLogUtil.isEnabled) Log.e("AdSdk", "策略信息中，${splashAdType}类型的广告id未找到或为空！请检查配置")
            if (AdLogUtil.isEnabled) Log.e("AdSdk", "策略信息中，${splashAdType}类型的广告id未找到或为空！请检查配置")
            if (AdLogUtil.isEnabled) Log.e("AdSdk", "策略信息中，${splashAdType}类型的广告id未找到或为空！请检查配置")
            // 策略中，没有id时立即关闭页面
            mainHandler.post(timeoutRunnable)
            return
        }
        // 加载广告
        val adLoader = AdSdkCore.sdkCore.adLoader
        currentAd = adLoader.fetchAdByType(pid, splashAdType, loadListener, object :
            AdEventListener {
            override fun onAdError(code: String, msg: String) {
                // 广告逻辑错误
                playListener.onAdError(code, msg)
            }

            override fun onAdShown(adxInfo: AdxInfo) {
                // 广告开始播放，显示阴影层
                val topActivity: Activity = ActivityStack.getInstance().getTopActivity()!!
                shadowPopup = VideoSplashShadowPopup(topActivity) {
                    // Dismissing the shadow popup runs the normal close path, which finishes this
                    // page unless the ad was clicked, and also finishes the top activity.
                    playListener.onAdClosed(true)
                    topActivity.finish()
                }
                (shadowPopup as VideoSplashShadowPopup).showAtCenter()

                playListener.onAdShown(adxInfo)
            }


            // The video ad's own close event is ignored; closing is driven by the shadow popup
            // callback above.
            override fun onAdClosed(success: Boolean) {}
        }, null).also {
            lifecycle.addObserver(it)
        }
        currentAd?.show(this, "kp001")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        splashAdMode = intent.getIntExtra("KEY_SPLASH_AD_MODE", 0)
        if (splashAdMode != 0){
            // 非默认模式下使用半透明遮罩背景
            binding.root.background = ColorDrawable(ColorUtil.parseColor("#80000000"))
        }
        setContentView(binding.root)
        ScreenUtils.setup(this)
        // 拦截返回键
        onBackPressedDispatcher.addCallback { }

        // Deferred with post so that loading starts after the content view is attached to its
        // window.
        binding.frameContainer.post {
            when(splashAdMode){
                1 -> {
                    // 测试模式下，执行传统广告
                    if (AdLogUtil.isEnabled) Log.d("AdSdk", "调试【传统】开屏广告")
                    loadSplashAd()
                }
                2 -> {
                    // 测试模式下，执行仅视频广告
                    if (AdLogUtil.isEnabled) Log.d("AdSdk", "调试【视频】开屏广告")
                    showVideoSplashAd()
                }
                else -> {
                    // 非测试模式下，走正常流程
                    // 判断开关，执行激励视频广告或传统广告
                    val videoSplashAdEnabled = AdConfigManager.config.isVideoSplashAdEnabled
                    if (AdLogUtil.isEnabled) Log.d("AdSdk", "激励视频开光开关状态：$videoSplashAdEnabled")
                    // Cleared first, so only one delayed timeout stays queued. It is armed before the
                    // loaders, so their immediate close without a placement id is kept.
                    mainHandler.removeCallbacks(timeoutRunnable)
                    // For example, if getSplashAdLoadTimeout returns 3000, the page finishes 3 s
                    // later unless onAdShown removes the runnable first.
                    mainHandler.postDelayed(timeoutRunnable, AdConfigManager.config.getSplashAdLoadTimeout())

                    // Only one of the two loaders runs, chosen by the switch.
                    if (videoSplashAdEnabled)showVideoSplashAd()

                    // 开关关闭时执行传统开屏广告
                    if(videoSplashAdEnabled.not())loadSplashAd()
                }

            }
        }
    }

    override fun finish() {
        super.finish()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Turns off the close animation so the splash disappears without a transition.
            overrideActivityTransition(OVERRIDE_TRANSITION_CLOSE, 0, 0, 0)
        } else {
            overridePendingTransition(0, 0)
        }
    }

    override fun onDestroy() {
        currentAd?.destroyAd()
        shadowPopup?.dismiss()
        mainHandler.removeCallbacks(timeoutRunnable)
        // Shared listeners get onAdClosed(true) on every destroy, including after a load failure
        // or a timeout.
        AdSplashListeners.playListener.onAdClosed(true)
        // Replaced with empty listeners so that callbacks set for this splash are not kept or
        // called by a later one.
        AdSplashListeners.playListener = AdEventListener {  }
        AdSplashListeners.loadListener = AdLoadListener {  }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Back from a clicked ad: the page closes one second later, and removing first keeps only
        // one close pending.
        if (adClicked) {
            mainHandler.removeCallbacks(timeoutRunnable)
            // 延迟关闭Activity的时间，你可以根据需要自行调整
            mainHandler.postDelayed(timeoutRunnable, 1000)
        }
    }
}
