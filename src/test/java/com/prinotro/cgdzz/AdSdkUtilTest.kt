/*
 * Drives AdSdkUtil end to end under Robolectric through the Game and Adx test helpers. It checks
 * the window.callGame scripts sent to the game, the dialogs and popups shown, and whether the game
 * activity is reopened. As the assertions use it, Game.waitFor(event) returns the script for that
 * event.
 */
package com.prinotro.cgdzz

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.yb.adx.Adx
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AdSdkUtilTest {
    /**
     * Depth-first search for a TextView whose text equals the given one; returns null if none
     * matches.
     */
    private fun View.find(text: String): View? = when {
        this is TextView && this.text == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    /** Taps the close mark of the full-screen ad on screen. */
    private fun closeFullScreenAd() {
        // The latest dialog is the one holding the ad; the !! fails the test when no close mark is
        // found.
        ShadowDialog.getLatestDialog().window!!.decorView.find("×")!!.performClick()
    }

    /**
     * nextStartedActivity pops the queue, so each call sees a later start.
     */
    private fun gameActivityStarted(activity: AppActivity) =
        shadowOf(activity).nextStartedActivity?.component?.className == GameActivity::class.java.name

    @Test
    fun initSdkReportsCompleteAndReopensTheGame() {
        val activity = Game.ready()
        Game.gameActivity()
        AdSdkUtil.initSdk()
        // Still false right after initSdk; the game is reopened by starting the activity checked
        // below.
        assertFalse(GameUtil.isGameActivityCreated())
        assertEquals("window.callGame('AdSdkInitComplete', {});", Game.waitFor("AdSdkInitComplete"))
        // Both the flag and an actual GameActivity start are required.
        assertTrue(GameUtil.openGameActivity && gameActivityStarted(activity))
    }

    @Test
    fun splashReportsComplianceAndTheLauncherProtocolMakesCompliant() {
        Game.ready()
        AdSdkUtil.showSplashAd()
        assertEquals("window.callGame('ComplianceReport', {ascribeChannel:'official', isAscribe:true, isCompliance:false});",
            Game.waitFor("ComplianceReport"))
        assertFalse(AdSdkUtil.getIsCompliance())
        // Accepting the launcher privacy protocol flips compliance to true.
        AdSdkUtil.clickLauncherPrivacyProtocol()
        assertTrue(AdSdkUtil.getIsCompliance())
    }

    @Test
    fun interstitialShowsOverTheGameAndReopensItOnClose() {
        val activity = Game.ready()
        AdSdkUtil.showInterstitialAd("key", "b_interstitial_001")
        assertTrue(Game.waitFor("AdShown")!!.contains("placementId:'b_interstitial_001', leaguePlatform:"))
        // False while the ad is on screen.
        assertFalse(GameUtil.openGameActivity)
        closeFullScreenAd()
        assertEquals("window.callGame('AdClosed', {isRewarded: true, adType: 6});", Game.waitFor("AdClosed"))
        assertTrue(GameUtil.openGameActivity && gameActivityStarted(activity))
    }

    @Test
    fun rewardVideoRewardsAfterPlayingRunsThePendingTipAndKeepsItsFlowGroup() {
        Game.ready()
        // The flow groups for ad type 5 hold one group, key B with value 100, which the AdShown
        // script then names as segmentId.
        AdSdkUtil.updateAdCustomOptionMap(5, "{\"advertGroupKeyList\":[{\"advertKey\":\"B\",\"advertValue\":100}]}")
        // A tip with duration 0 is queued before the video; after the close, no tip popup remains
        // showing.
        AdSdkUtil.showTips("tip", "title", 0)
        AdSdkUtil.showRewardVideoAd("key")
        assertTrue(Game.waitFor("AdShown")!!.contains("segmentId:'B', adType:5"))
        // Advances 15 s so the video plays long enough to earn the reward.
        Adx.runUntil(15000)
        closeFullScreenAd()
        assertEquals("window.callGame('AdClosed', {isRewarded: true, adType: 5});", Game.waitFor("AdClosed"))
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.isShowing)
    }

    @Test
    fun superRedClosedEarlyIsNotRewardedAndAnAdSwitchedOffIsAnError() {
        Game.ready()
        AdSdkUtil.showSuperRedVideoAd("key")
        Game.waitFor("AdShown")
        // Closing a super red video at once reports isRewarded false.
        closeFullScreenAd()
        assertEquals("window.callGame('AdClosed', {isRewarded: false, adType: 7});", Game.waitFor("AdClosed"))
        // Restarts Adx with adSwitch off.
        Adx.start("adSwitch" to "false")
        AdSdkUtil.showRewardVideoAd("key", "b_reward_001")
        assertTrue(Game.waitFor("AdError")!!.startsWith("window.callGame('AdError', {code: \"-10010\""))
    }

    @Test
    fun withTheStrategyServerDownAdsAreOffUntilItIsBack() {
        Game.ready()
        // An address where no strategy server answers, set as a system property that the SDK
        // reads.
        System.setProperty("adx.serverUrl", "http://127.0.0.1:9")
        try {
            AdSdkUtil.showSplashAd()
            // Without a strategy, the report has no channel and no ascription.
            assertEquals("window.callGame('ComplianceReport', {ascribeChannel:'', isAscribe:false, isCompliance:false});",
                Game.waitFor("ComplianceReport"))
            AdSdkUtil.showInterstitialAd("key", "b_interstitial_001")
            AdSdkUtil.showRewardVideoAd("key")
            Adx.runUntil(1000)
            // Both the interstitial and the reward video fail with that error code.
            assertEquals(2, Game.received.count { it.startsWith("window.callGame('AdError', {code: \"-10010\"") })
        } finally {
            // Cleared in finally so that later tests see the default server.
            System.clearProperty("adx.serverUrl")
        }
        AdSdkUtil.showInterstitialAd("key", "b_interstitial_001")
        // With the property cleared, ads show again without a restart.
        assertTrue(Game.waitFor("AdShown") != null)
    }

    @Test
    fun nativeAdShowsInItsDialogUntilClosedAndReleaseRemovesIt() {
        val activity = Game.ready()
        AdSdkUtil.showNativeAd("key")
        assertTrue(Game.waitFor("AdShown")!!.endsWith("adType:3});"))
        val dialog = NativeAdDialog.getInstance()
        // The container is white and holds one ad view.
        assertEquals(activity.getColor(R.color.white), (dialog.binding.flAdContainer.background as ColorDrawable).color)
        assertEquals(1, dialog.binding.flAdContainer.childCount)
        // releaseSdk empties the container but leaves the dialog up.
        AdSdkUtil.releaseSdk()
        assertEquals(0, dialog.binding.flAdContainer.childCount)
        AdSdkUtil.closeNativeAd()
        assertFalse(dialog.isShowing)
        // Closing dismisses the dialog, clears the singleton and reopens the game.
        assertNull(NativeAdDialog.getInstance())
        assertTrue(GameUtil.openGameActivity && gameActivityStarted(activity))
    }

    @Test
    fun preloadReportsTheEcpm() {
        Game.ready()
        Game.gameActivity()
        AdSdkUtil.preloadAd(5)
        // The ecpm arrives as a string with one decimal place.
        assertEquals("window.callGame('AdPreloadComplete', {adType: '5', ecpm: '45.0'});", Game.waitFor("AdPreloadComplete"))
    }
}
