/*
 * Shared fixtures for the ad tests. Events records every listener callback as text, clickText and
 * latestDialogView reach into shown views, and Adx owns the HTTP client and the main looper.
 * Adx.start must run before each test: it makes sure the local server is listening, resets and
 * configures it over POST, then initialises and releases AdSdkCore. After that, post and records
 * let a test change or read the server's state, while runUntil moves time forward.
 */
package com.yb.adx

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ads.callback.AdEventListener
import ads.callback.AdLoadListener
import app.AppContext
import com.yb.adx.bean.AdxInfo
import com.yb.adx.core.AdSdkCore
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StubServer
import java.net.Socket
import java.util.concurrent.TimeUnit

/** Records what the ad SDK tells its caller. */
class Events : AdLoadListener, AdEventListener {
    val log = mutableListOf<String>()
    /**
     * Holds only the last AdxInfo passed to onAdShown; null means no ad has been shown yet.
     */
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
    // Searches depth first. any() stops at the first child subtree that reports a click, so only
    // the first matching view is clicked; a non-TextView leaf gives false.
    root is TextView && root.text.toString() == text -> root.performClick().let { true }
    root is ViewGroup -> (0 until root.childCount).any { clickText(root.getChildAt(it), text) }
    else -> false
}

/** The ad dialog (or any dialog) shown last. */
fun latestDialogView(): View = ShadowDialog.getLatestDialog().window!!.decorView

object Adx {
    /**
     * The 5 s read timeout bounds each call to the local server, so a hung server fails the test
     * instead of blocking it.
     */
    private val http = OkHttpClient.Builder().readTimeout(5, TimeUnit.SECONDS).build()

    /** A fresh start: server config and records reset, SDK initialised, nothing cached. */
    fun start(vararg serverConfig: Pair<String, String>) {
        // A plain socket connect checks whether an earlier test in this JVM already started the
        // server; only if the connect fails is the server started.
        if (runCatching { Socket("127.0.0.1", StubServer.PORT).close() }.isFailure) StubServer.start(StubServer.PORT)
        post("/stub/adx/reset")
        // Config is posted after the reset, so each test starts from the defaults plus only its
        // own pairs. With no pairs, an empty form is sent.
        post("/stub/adx/config", *serverConfig)
        AppContext.init(RuntimeEnvironment.getApplication())
        // init is a suspend function, so runBlocking waits for it to finish. The release call
        // right after it leaves the SDK initialised but holding nothing loaded.
        AdSdkCore.setClickLauncherProtocol(false)
        runBlocking { AdSdkCore.init(RuntimeEnvironment.getApplication()) }
        AdSdkCore.release()
    }

    fun post(path: String, vararg fields: Pair<String, String>): String {
        val body = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
        // use() closes the response after the body is read in full. body!! throws if no body came
        // back.
        return http.newCall(Request.Builder().url("http://127.0.0.1:${StubServer.PORT}$path").post(body).build())
            .execute().use { it.body!!.string() }
    }

    fun records(): String = post("/stub/adx/records")

    /** Runs the main looper (and its delayed tasks up to millis from now) until done() or 5 s pass. */
    fun runUntil(millis: Long = 0, done: () -> Boolean = { true }) {
        val looper = shadowOf(Looper.getMainLooper())
        // idleFor runs every task due within millis of looper time. The loop then runs only tasks
        // already due, letting other threads post results while real time passes. If done() stays
        // false, the loop quietly ends after 5 s, and the caller's assertion reports the miss.
        looper.idleFor(millis, TimeUnit.MILLISECONDS)
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            looper.idle()
        }
    }
}
