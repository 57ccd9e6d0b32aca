/*
 * Tests AdSdkCore's entry points against the stub ad backend that Adx.start brings up before each
 * test, hosted in a plain ComponentActivity. Ad work runs on the main looper. Each test therefore
 * advances it with Adx.runUntil, for a set time or until a condition holds. Results are read from
 * Events listeners and from the records the backend keeps.
 */
package com.yb.adx

import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import com.cocos.lib.CocosJavascriptJavaBridge
import com.cocos.lib.CocosLocalStorage
import com.misano.encrypt.RSAUtil
import com.prinotro.cgdzz.GameUtil
import com.prinotro.cgdzz.dialog.ComplianceConfirmDialog1
import com.yb.adx.constant.AdTypeEnum
import com.yb.adx.core.AdSdkCore
import com.yb.adx.core.PreloadAd
import com.yb.adx.topon.TopOnSdkCore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AdSdkCoreTest {
    private lateinit var activity: ComponentActivity

    @Before
    fun setUp() {
        Adx.start()
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    }

    /**
     * The stub config changes first; release then drops what the core had loaded, so the next call
     * that loads sees the compliant flag.
     */
    private fun regulated() {
        Adx.post("/stub/adx/config", "compliant" to "true")
        AdSdkCore.release()
    }

    /**
     * Setup alone initialises the core, picks its platform core and holds a public key under
     * AdSdk.
     */
    @Test
    fun initFindsThePlatformAndTheKey() {
        assertTrue(AdSdkCore.isInitialized())
        assertTrue(AdSdkCore.sdkCore is TopOnSdkCore)
        assertTrue(RSAUtil.getPublicKeyMap().containsKey("AdSdk"))
    }

    @Test
    fun channelInfoAndForcedCompliance() {
        var result: Triple<String, Boolean, Boolean>? = null
        AdSdkCore.requestChannelInfo(object : AdSdkCore.ChannelInfoCallback {
            override fun onResult(ascribeChannel: String, attributed: Boolean, compliant: Boolean) {
                result = Triple(ascribeChannel, attributed, compliant)
            }
        })
        // The callback arrives through the main looper, so the looper runs until it fires; the
        // stub answers official, attributed and not compliant.
        Adx.runUntil { result != null }
        assertEquals(Triple("official", true, false), result)
        assertTrue(AdSdkCore.isAdEnabled() && AdSdkCore.isAttributed())
        AdSdkCore.setClickLauncherProtocol(true)
        // The click-launcher flag alone turns isCompliant true here.
        assertTrue(AdSdkCore.isCompliant())
        CocosLocalStorage.setItem("accountCode", "acc-1")
        AdSdkCore.reportForceCompliance()
        Adx.runUntil { Adx.records().contains("force-compliance") }
        // The report carries the account code stored in Cocos local storage.
        assertTrue(Adx.records().contains("\"accountCode\":\"acc-1\""))
        // The server now holds this device compliant, whatever the flag here says.
        AdSdkCore.setClickLauncherProtocol(false)
        AdSdkCore.release()
        assertTrue(AdSdkCore.isRegulated())
    }

    @Test
    fun isCompliantReadsTheCacheWhereIsRegulatedLoads() {
        regulated()
        assertFalse(AdSdkCore.isCompliant())
        // isCompliant reads only what was loaded before, so it stays false until isRegulated
        // fetches the new config; after that it reads true.
        assertTrue(AdSdkCore.isRegulated())
        assertTrue(AdSdkCore.isCompliant())
    }

    @Test
    fun switchOffRegulatedAndMissingPlacementStopTheAd() {
        val e = Events()
        Adx.post("/stub/adx/config", "adSwitch" to "false")
        AdSdkCore.release()
        AdSdkCore.showInterstitialAd(activity, "k", null, e)
        regulated()
        Adx.post("/stub/adx/config", "adSwitch" to "true")
        AdSdkCore.showInterstitialAd(activity, "k", null, e)
        Adx.post("/stub/adx/config", "compliant" to "false", "placement.6" to "")
        AdSdkCore.release()
        AdSdkCore.showInterstitialAd(activity, "k", null, e)
        Adx.runUntil(1000)
        // None of the three attempts shows an ad; the listener gets just these two errors, in this
        // order.
        assertEquals(listOf("error -10010", "error -10086"), e.log)
    }

    @Test
    fun adCallsBeforeInitReturnQuietly() {
        // The backing field is cleared by reflection and restored in finally, since the core
        // object is shared by later tests.
        val field = AdSdkCore::class.java.getDeclaredField("_sdkCore").apply { isAccessible = true }
        val core = field.get(null)
        // As in a process where init() has not run yet.
        field.set(null, null)
        try {
            val e = Events()
            AdSdkCore.showInterstitialAd(activity, "k", null, e)
            AdSdkCore.preloadAds(activity, PreloadAd(AdTypeEnum.REWARD_VIDEO, e))
            assertEquals(emptyList<String>(), e.log)
            // With no core, ads count as enabled and both calls return without any callback.
            assertTrue(AdSdkCore.isAdEnabled())
        } finally {
            field.set(null, core)
        }
    }

    @Test
    fun interstitialByKeyAndByPlacement() {
        val e = Events()
        AdSdkCore.showInterstitialAd(activity, "k", e, e)
        // Within 400 ms of looper time the ad shows from the b_interstitial_001 placement, which
        // the key resolves to.
        Adx.runUntil(400) { e.shown != null }
        assertEquals("b_interstitial_001", e.shown!!.placementId)
        clickText(latestDialogView(), "×")
        assertEquals(listOf("loaded 20.0", "shown", "closed true"), e.log)
        val p = Events()
        AdSdkCore.showInterstitialAdForPlacement(activity, "k", "b_custom", p, p)
        Adx.runUntil(400) { p.shown != null }
        assertEquals("b_custom", p.shown!!.placementId)
    }

    @Test
    fun nativeAdGoesIntoItsContainer() {
        val container = FrameLayout(activity).also { activity.setContentView(it) }
        val e = Events()
        AdSdkCore.showNativeAd(activity, activity, container, "k", e)
        Adx.runUntil(400) { e.shown != null }
        assertEquals(AdTypeEnum.NATIVE_AD, e.shown!!.adType)
        // Tapping the "AD · GDT" label counts as a click; × closes the ad and empties the
        // container.
        clickText(container, "AD · GDT")
        clickText(container, "×")
        assertEquals(listOf("shown", "clicked", "closed true"), e.log)
        assertEquals(0, container.childCount)
    }

    @Test
    fun rewardVideoWithLoadingAndComplianceConfirm() {
        GameUtil.gameInited()
        CocosJavascriptJavaBridge.clear()
        val e = Events()
        AdSdkCore.showRewardVideoAdWithLoader(activity, "k", e, null, e)
        // The loading call reaches the game at once, before any looper time, and CloseAdLoading
        // follows when the ad shows; the bridge log was cleared first, so only these calls count.
        assertEquals(listOf("window.callGame('ShowAdLoading');"), CocosJavascriptJavaBridge.received())
        Adx.runUntil(400) { e.shown != null }
        assertEquals("window.callGame('CloseAdLoading');", CocosJavascriptJavaBridge.received().last())
        // 15 s of looper time let the video play to its reward before × closes it.
        Adx.runUntil(15000)
        clickText(latestDialogView(), "×")
        assertEquals(listOf("loaded 45.0", "shown", "rewarded", "closed true"), e.log)

        regulated()
        val r = Events()
        AdSdkCore.showRewardVideoAd(activity, "k", r)
        // When regulated, a reward video first opens ComplianceConfirmDialog1: "不同意" ends with the
        // error, "同意" goes on to show the ad.
        assertTrue(ShadowDialog.getLatestDialog() is ComplianceConfirmDialog1)
        assertTrue(clickText(latestDialogView(), "不同意"))
        assertEquals(listOf("error -10086"), r.log)
        AdSdkCore.showRewardVideoAd(activity, "k", r)
        assertTrue(clickText(latestDialogView(), "同意"))
        Adx.runUntil(400) { r.shown != null }
        assertEquals(AdTypeEnum.REWARD_VIDEO, r.shown!!.adType)
    }

    @Test
    fun superRedAdPlaysToItsReward() {
        val e = Events()
        AdSdkCore.showSuperRedAd(activity, "k", e)
        Adx.runUntil(400) { e.shown != null }
        assertEquals("b_super_red_001", e.shown!!.placementId)
        Adx.runUntil(15000)
        // The log ends at the reward with no close, since the test never closes the ad.
        assertEquals(listOf("shown", "rewarded"), e.log)
    }

    @Test
    fun preloadAdsAndOnlyRewardVideoWhenRegulated() {
        val r = Events()
        val i = Events()
        AdSdkCore.preloadAds(activity, PreloadAd(AdTypeEnum.REWARD_VIDEO, r), PreloadAd(AdTypeEnum.INTERSTITIAL, i))
        Adx.runUntil(400)
        assertEquals(listOf("loaded 45.0") to listOf("loaded 20.0"), r.log to i.log)
        regulated()
        AdSdkCore.preloadAds(activity, PreloadAd(AdTypeEnum.REWARD_VIDEO, r), PreloadAd(AdTypeEnum.INTERSTITIAL, i))
        Adx.runUntil(400)
        // While regulated only the reward video loads again, so its log grows to two entries while
        // the interstitial stays at one.
        assertEquals(2 to 1, r.log.size to i.log.size)
    }

    @Test
    fun flowGroupIsKeptAcrossAChannelReload() {
        // The flow group set here survives release and shows up as the shown ad's segment id.
        AdSdkCore.setFlowGroup(AdTypeEnum.REWARD_VIDEO, listOf(Pair("g1", 100)))
        AdSdkCore.release()
        val e = Events()
        AdSdkCore.showRewardVideoAd(activity, "k", e)
        Adx.runUntil(400) { e.shown != null }
        assertEquals("g1", e.shown!!.segmentId)
    }

    @Test
    fun releaseFreesTheAdsAndTheChannelInfo() {
        val container = FrameLayout(activity).also { activity.setContentView(it) }
        val e = Events()
        AdSdkCore.showNativeAd(activity, activity, container, "k", e)
        Adx.runUntil(400) { e.shown != null }
        assertEquals("official", AdSdkCore.getAscribeChannel())
        AdSdkCore.release()
        assertEquals(0, container.childCount)
        // release takes the native ad out of its container and resets the channel to an empty
        // string.
        assertEquals("", AdSdkCore.getAscribeChannel())
    }

    @Test
    fun adActionReachesTheServerWithItsUniqueId() {
        // The ad is fetched and shown through the loader itself. Its unique id is filled in once
        // it shows, then appears in the backend's action record with action 1.
        val ad = AdSdkCore.sdkCore.adLoader.fetchInterstitialAd("b_interstitial_001", null, null)
        ad.show(activity, "k")
        Adx.runUntil(400) { ad.adUniqueId.isNotEmpty() }
        Adx.runUntil { Adx.records().contains(ad.adUniqueId) }
        val record = Adx.records()
        assertTrue(record, record.contains("\"adUniqueId\":\"${ad.adUniqueId}\"") && record.contains("\"action\":\"1\""))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
