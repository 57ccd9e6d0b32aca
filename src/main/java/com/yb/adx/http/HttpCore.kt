/*
 * Every request goes through post, which joins the caller's fields to an encrypted identity block.
 * It runs the call synchronously and returns the body text, or throws on a non-2xx status. Each
 * caller moves that blocking call to Dispatchers.IO inside runCatching, so no network or parse
 * error escapes. A failed fetch yields an empty ChannelInfoVo, and a failed report is simply
 * dropped.
 */
package com.yb.adx.http

import android.util.Log
import ads.callback.AdConfigManager
import com.google.gson.Gson
import com.misano.lib.httpktx.util.HttpServerTimeUtil
import com.misano.encrypt.RSAUtil
import com.yb.adx.bean.ChannelInfoVo
import com.yb.adx.constant.AdActionEnum
import com.yb.adx.constant.AdSdkTypeEnum
import com.yb.adx.constant.AdTypeEnum
import com.yb.adx.constant.adScope
import com.yb.adx.core.AdSdkCore
import com.yb.adx.util.AdLogUtil
import com.yb.adx.util.DeviceUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Calls to the ad strategy server. Its address is the system property adx.serverUrl, by default
 * http://127.0.0.1:18321. Who asks (app, account and device ids) goes as RSA-encrypted JSON in the
 * form field "data", with the key added under "AdSdk" at init.
 */
object HttpCore {
    /**
     * One client serves every call, so all requests share its connection pool.
     */
    private val client = OkHttpClient()
    private val gson = Gson()

    /**
     * The property is read on every request, so setting it later redirects the next call.
     */
    private val baseUrl: String
        get() = System.getProperty("adx.serverUrl") ?: "http://127.0.0.1:18321"

    /** The answer that stands for "no channel info"; AdSdkCore fetches again when it holds it. */
    fun emptyChannelInfo(): ChannelInfoVo = ChannelInfoVo()

    /**
     * Either an empty body (Gson returns null) or a non-2xx status (post throws) leaves the caller
     * with emptyChannelInfo(), never an exception.
     */
    suspend fun fetchChannelInfo(): ChannelInfoVo = withContext(Dispatchers.IO) {
        runCatching { gson.fromJson(post("/adx/channel-info", emptyMap()), ChannelInfoVo::class.java) }
            .getOrNull() ?: emptyChannelInfo()
    }

    suspend fun reportForceCompliance() {
        withContext(Dispatchers.IO) { runCatching { post("/adx/force-compliance", emptyMap()) } }
    }

    /**
     * The field map is built on the caller's thread and the call returns at once; the request runs
     * later on adScope.
     */
    fun reportAdAction(
        placementId: String,
        adTypeEnum: AdTypeEnum,
        adActionEnum: AdActionEnum,
        leaguePlacementId: String? = null,
        adId: String? = null,
        ecpm: Double? = null,
        adUniqueId: String,
        requestId: String?,
        leaguePlatform: AdSdkTypeEnum? = null,
        extra: String? = null,
    ) {
        // Null values are left out by post, so ecpm = null sends no ecpm field at all, not an
        // empty one.
        val fields = mapOf(
            "placementId" to placementId,
            "adType" to adTypeEnum.type.toString(),
            "action" to adActionEnum.action.toString(),
            "leaguePlacementId" to leaguePlacementId,
            "adId" to adId,
            "ecpm" to ecpm?.toString(),
            "adUniqueId" to adUniqueId,
            "requestId" to requestId,
            "leaguePlatform" to leaguePlatform?.leagueId?.toString(),
            "extra" to extra,
        )
        adScope().launch(Dispatchers.IO) { runCatching { post("/adx/ad-action", fields) } }
    }

    private fun post(path: String, fields: Map<String, String?>): String {
        val config = AdConfigManager.config
        val who = gson.toJson(
            mapOf(
                "appId" to config.appId,
                "accountCode" to config.accountCode,
                "deviceId" to DeviceUtil.deviceId(),
                "androidId" to DeviceUtil.androidId(),
                "sdkVersion" to AdSdkCore.getSdkVersion(),
            )
        )
        // data is added first and the caller's fields are appended after it. A caller field named
        // data would become a second entry rather than replacing this one.
        val body = FormBody.Builder().add("data", RSAUtil.encrypt("AdSdk", who))
        fields.forEach { (k, v) -> if (v != null) body.add(k, v) }
        val request = Request.Builder().url(baseUrl + path).post(body.build()).build()
        // use closes the response even when error() throws below.
        client.newCall(request).execute().use { response ->
            // The server's clock salts the ad ids (HttpServerTimeUtil.serverTimeSalt).
            response.headers.getDate("Date")?.let { HttpServerTimeUtil.offsetMillis = it.time - System.currentTimeMillis() }
            // The body is read before the status check so the failure log can show the server's
            // text; a missing body reads as empty.
            val text = response.body?.string().orEmpty()
            if (!response.isSuccessful) {
                if (AdLogUtil.isEnabled) Log.e("AdSdk", "$path failed: ${response.code} $text")
                error("HTTP ${response.code}")
            }
            return text
        }
    }
}
