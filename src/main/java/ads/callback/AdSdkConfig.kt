/*
 * Declares the ad SDK settings that the host app must supply. Only the video splash values and the
 * splash load timeout have defaults. Every other property has no body, so each host implementation
 * must provide it.
 */
package ads.callback

import com.yb.adx.constant.AdSdkTypeEnum

/**
 * The host app's settings for the ad SDK; the host provides it as a service (AdConfigManager.config).
 * The video splash settings have defaults the host may override.
 */
interface AdSdkConfig {
    val accountCode: String
    val adSdkType: AdSdkTypeEnum
    val appId: Int
    val appVersionInfo: Pair<Int, String>
    val rsaPublicKey: String
    val splashAdEnabled: Boolean
    val unionSdkAppId: String
    val unionSdkAppSecret: String
    val userRegisterTime: String
    val hostRelease: Boolean
    val logEnabled: Boolean
    val weChatAppId: String

    /** Whether the default splash mode plays the video splash instead of the banner splash. */
    val isVideoSplashAdEnabled: Boolean get() = false

    /** Seconds the video splash counts down before it skips itself. */
    val videoSplashAdTimerSeconds: Int get() = 5

    /**
     * Defaults to true, and the host may override it like the other video splash settings.
     */
    val isVideoSplashAdSkipVisible: Boolean get() = true

    /** Milliseconds the splash screen waits for its ad before it closes. */
    fun getSplashAdLoadTimeout(): Long = 5000L
}
