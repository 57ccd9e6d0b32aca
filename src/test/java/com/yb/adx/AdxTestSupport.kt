package com.yb.adx

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ads.callback.AdConfigManager
import ads.callback.AdEventListener
import ads.callback.AdLoadListener
import ads.callback.AdSdkConfig
import ads.callback.ComplianceConfirm
import ads.callback.LoadingAd
import app.AppContext
import com.didi.drouter.annotation.Service
import com.misano.library.utils.ActivityStack
import com.yb.adx.bean.AdxInfo
import com.yb.adx.constant.AdSdkTypeEnum
import com.yb.adx.core.AdSdkCore
import com.yb.adx.dialog.ComplianceDialogProvider
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import server.StubServer
import java.net.Socket
import java.util.concurrent.TimeUnit

/** The host settings the tests run with (the app's AdSdkConfigImpl stands lower). */
@Service(function = [AdSdkConfig::class], priority = 1, cache = 2)
class TestAdSdkConfig : AdSdkConfig {
    override val accountCode = "acc-1"
    override val adSdkType = AdSdkTypeEnum.TOP_ON
    override val appId = 1001
    override val appVersionInfo = Pair(21, "1.5.0.6")
    override val rsaPublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAj2OHFyO886mYfRsHjbR85Mdz3d+J1nZfF05G5vqKzcEhBJtw1YpRS+yb7BEh09OdP20w50aJonQAjM7YDo4Jq2xDtIbGE93hlI8Gn+MQ/sEgqNCd7OvVEouP8FDfKGGF/Zvcj+0Kz3MFLYEuty03c74NT1TFnu7vzsE2d1lYqUtd5QRB+VdQezigVdlRWFbxxq/MSpa9PyDfEljM6yAhpNvd/By8iFExL9wZ7tKj/Kbffm+MNFcqFJFSNJBvHcCKBm7iDASH+nTVE6F9BURVZZscIXG8IFL9IXr6QZAFEovkMd9Tl7lpUrM1Pz1U2fbbHrgJQY/G+VS2yN+Z826ETwIDAQAB"
    override var splashAdEnabled = true
    override val unionSdkAppId = ""
    override val unionSdkAppSecret = ""
    override val userRegisterTime = ""
    override val hostRelease = false
    override val logEnabled = true
    override val weChatAppId = ""
    override var isVideoSplashAdEnabld = false
    var splashTimeout = 5000L
    override fun getSplashAdLoadTimeout() = splashTimeout
}

@Service(function = [LoadingAd::class], priority = 1, cache = 2)
class TestLoadingAd : LoadingAd {
    var showing = false
    var shown = 0
    override fun showLoadingDialog(activity: Activity) { showing = true; shown++ }
    override fun dismissLoading() { showing = false }
}

/** The adx dialog stands in for the host's compliance dialog. */
@Service(function = [ComplianceConfirm::class], priority = 1)
class TestComplianceConfirm : ComplianceConfirm by ComplianceDialogProvider()

/** Records what the ad SDK tells its caller. */
class Events : AdLoadListener, AdEventListener {
    val log = mutableListOf<String>()
    var shown: AdxInfo? = null
    override fun onAdLoadSuccess(price: Number) { log += "loaded $price" }
    override fun onAdLoadFailed(errorCode: String, errorMsg: String) { log += "loadFailed $errorCode" }
    override fun onAdShown(adxInfo: AdxInfo) { shown = adxInfo; log += "shown" }
    override fun onAdClicked(adxInfo: AdxInfo) { log += "clicked" }
    override fun onAdRewarded() { log += "rewarded" }
    override fun onAdError(code: String, msg: String) { log += "error $code" }
    override fun onAdClosed(show: Boolean) { log += "closed $show" }
}

/** Clicks the first view under root whose text is text. */
fun clickText(root: View, text: String): Boolean = when {
    root is TextView && root.text.toString() == text -> root.performClick().let { true }
    root is ViewGroup -> (0 until root.childCount).any { clickText(root.getChildAt(it), text) }
    else -> false
}

/** The ad dialog (or any dialog) shown last. */
fun latestDialogView(): View = ShadowDialog.getLatestDialog().window!!.decorView

object Adx {
    private val http = OkHttpClient.Builder().readTimeout(5, TimeUnit.SECONDS).build()
    val config get() = AdConfigManager.config as TestAdSdkConfig

    /** A fresh start: server config and records reset, SDK initialised, nothing cached. */
    fun start(vararg serverConfig: Pair<String, String>) {
        if (runCatching { Socket("127.0.0.1", StubServer.PORT).close() }.isFailure) StubServer.start(StubServer.PORT)
        post("/stub/adx/reset")
        post("/stub/adx/config", *serverConfig)
        // ActivityStack follows one application per process; each test has a new one.
        ReflectionHelpers.setField(ActivityStack.getInstance(), "application", null)
        AppContext.init(RuntimeEnvironment.getApplication())
        config.splashAdEnabled = true
        config.isVideoSplashAdEnabld = false
        config.splashTimeout = 5000L
        AdSdkCore.setClickLauncherProtocol(false)
        runBlocking { AdSdkCore.init(RuntimeEnvironment.getApplication()) }
        AdSdkCore.release2()
    }

    fun post(path: String, vararg fields: Pair<String, String>): String {
        val body = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
        return http.newCall(Request.Builder().url("http://127.0.0.1:${StubServer.PORT}$path").post(body).build())
            .execute().use { it.body!!.string() }
    }

    fun records(): String = post("/stub/adx/records")

    /** Runs the main looper (and its delayed tasks up to millis from now) until done() or 5 s pass. */
    fun runUntil(millis: Long = 0, done: () -> Boolean = { true }) {
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(millis, TimeUnit.MILLISECONDS)
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            looper.idle()
        }
    }
}
