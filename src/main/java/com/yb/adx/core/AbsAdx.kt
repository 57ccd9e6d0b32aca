/*
 * Base for one ad instance tied to a placement: it holds the caller's load and show listeners,
 * ready, clicked and closed flags, a request id and a per-ad unique id, and reports ad actions to
 * the server through HttpCore. buildReportParams computes adUniqueId, and both reportAdAction
 * overloads use that stored value as their default md5, so buildReportParams should run before any
 * report that relies on the default. As a lifecycle observer it tears itself down in onDestroy and
 * hands itself back to the AdLoader set through bindFactory.
 */
package com.yb.adx.core

import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import ads.callback.AdCallback
import ads.callback.AdConfigManager
import ads.callback.AdEventListener
import ads.callback.AdLoadListener
import com.yb.adx.bean.AdxInfo
import com.yb.adx.constant.AdActionEnum
import com.yb.adx.constant.AdTypeEnum
import com.yb.adx.http.HttpCore
import com.yb.adx.util.AdLogUtil
import com.yb.adx.util.DeviceUtil
import com.misano.lib.httpktx.util.HttpServerTimeUtil
import com.misano.lib.ktx.text.toMD5
import okhttp3.internal.toHexString
import java.lang.ref.WeakReference

abstract class AbsAdx(
    val placementId: String,
    var loadListener: AdLoadListener? = null,
    var showListener: AdEventListener? = null,
    callback: AdCallback? = null,
) : AdHandle, DefaultLifecycleObserver {
    /**
     * Built lazily from the runtime subclass name and the hex hash code, so log lines from
     * different instances of the same ad type can be told apart.
     */
    private val tag: String by lazy { "${javaClass.simpleName}@${hashCode().toHexString()}" }
    var weakRef: WeakReference<Any>? = null
    var isReady: Boolean = false
    var isClicked: Boolean = false
    var isClosed: Boolean = false
    /**
     * Set only by bindFactory; if it was never bound, onDestroy skips the release step.
     */
    private var factory: AdLoader? = null

    fun bindFactory(factory: AdLoader) {
        this.factory = factory
    }

    fun getCallback(): AdCallback? {
        return null
    }

    fun setCallback(callback: AdCallback?) {
    }

    abstract fun getAdType(): AdTypeEnum

    abstract fun getAdSource(): String

    var requestId: String = ""

    var adUniqueId: String = ""
        private set

    /**
     * Recomputes adUniqueId on each call as the MD5 of app id, device id, Android id, account code
     * and server time salt joined together, then returns it with the account code as report
     * parameters.
     */
    fun buildReportParams(): Map<String, String?> {
        val config = AdConfigManager.config
        adUniqueId =
            (config.appId.toString() + DeviceUtil.deviceId() + DeviceUtil.androidId() + config.accountCode + HttpServerTimeUtil.serverTimeSalt()).toMD5()
        return mapOf(
            "KEY_USER_ID" to config.accountCode,
            "KEY_AD_UNIQUE_ID" to adUniqueId,
        )
    }

    /**
     * Removes the observer first so no further lifecycle callbacks arrive, lets the subclass
     * destroy its ad, drops listeners so nothing reaches the caller afterwards, then releases this
     * ad from its loader.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        if (AdLogUtil.isEnabled) {
            Log.d("AdSdk", "$tag==>>onDestroy()")
        }
        owner.lifecycle.removeObserver(this)
        destroyAd()
        clearListeners()
        factory?.releaseAd(this)
        weakRef?.clear()
        weakRef = null
    }

    fun clearListeners() {
        loadListener = null
        showListener = null
    }

    /**
     * 上报广告行为
     */
    fun reportAdAction(
        adxInfo: AdxInfo,
        action: AdActionEnum,
        md5: String = this.adUniqueId,
        extraInfo: String? = null,
    ) {
        // Sends the adxInfo league fields, and passes requestId unchanged even when it is empty.
        HttpCore.reportAdAction(
            placementId = placementId,
            adTypeEnum = getAdType(),
            adActionEnum = action,
            leaguePlacementId = adxInfo.leaguePlacementId,
            adId = adxInfo.adId,
            ecpm = adxInfo.ecpm,
            adUniqueId = md5,
            requestId = requestId,
            leaguePlatform = adxInfo.leaguePlatform,
            extra = extraInfo,
        )
    }

    /**
     * 上报广告事件
     */
    fun reportAdAction(
        action: AdActionEnum,
        md5: String = this.adUniqueId,
        extraInfo: String? = null,
    ) {
        // Sends no league placement, ad id, ecpm or platform, unlike the overload that takes an
        // AdxInfo.
        HttpCore.reportAdAction(
            placementId = placementId,
            adTypeEnum = getAdType(),
            adActionEnum = action,
            adUniqueId = md5,
            // requestId 为空时使用广告源
            requestId = requestId.ifEmpty { null } ?: getAdSource(),
            extra = extraInfo,
        )
    }
}
