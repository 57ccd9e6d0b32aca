/*
 * Drives the ad SDK's screens under Robolectric: the splash activity, the advert test screen's
 * buttons and the compliance dialog, each test starting from the server state that setUp resets
 * through Adx.start. Each test builds an activity, then moves the main looper's clock with
 * Adx.runUntil, so countdowns and timeouts fire on simulated time rather than real time.
 * Assertions read what the SDK leaves in Robolectric's shadows (started intents, the latest
 * dialog, window views) or, through reflection, in private fields.
 */
package com.yb.adx

import android.content.Intent
import android.os.Handler
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.yb.adx.activity.AdvertTestActivity
import com.yb.adx.activity.SplashAdxActivity
import com.yb.adx.constant.AdTypeEnum
import com.yb.adx.core.AdSdkCore
import com.yb.adx.dialog.ComplianceDialogProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class AdxScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = Adx.start()

    /**
     * Starts the splash screen directly with an ad mode in the extra. The advert test screen's
     * fourth and sixth buttons send modes 1 and 2, as advertTestButtons checks.
     */
    private fun splash(mode: Int) = Robolectric.buildActivity(
        SplashAdxActivity::class.java, Intent(app, SplashAdxActivity::class.java).putExtra("KEY_SPLASH_AD_MODE", mode)
    ).setup().get()

    @Test
    fun splashAdOpensTheScreenShowsTheBannerAndCloses() {
        val e = Events()
        AdSdkCore.showSplashAd(e, e)
        // showSplashAd is expected to start an activity rather than show anything itself, so the
        // test takes that intent and builds the activity from it.
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(SplashAdxActivity::class.java, intent).setup().get()
        // Waits for onAdShown, first running 400 ms of looper time, then polling for up to 5 real
        // seconds.
        Adx.runUntil(400) { e.shown != null }
        assertEquals(AdTypeEnum.SPLASH, e.shown!!.adType)
        assertFalse(activity.isFinishing)
        // Advancing the clock 5000 ms more, with no click, is expected to close the screen on its
        // own.
        Adx.runUntil(5000)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun videoSplashCountsDownThenSkips() {
        val activity = splash(2)
        Adx.runUntil(400)
        // The skip label is looked up across every window root that WindowManagerGlobal tracks,
        // read from its private mViews list, so it is found whichever window holds it.
        // firstNotNullOf throws if no window has it.
        val views = ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews")
        val skip = views.firstNotNullOf { it.findViewById<TextView>(R.id.shadowText) }
        // After 400 ms the label reads 5, and 2000 ms later it reads 3, so it drops by one each
        // second. The further 3000 ms bring it to zero, and the screen closes.
        assertEquals("跳过 5", skip.text.toString())
        Adx.runUntil(2000)
        assertEquals("跳过 3", skip.text.toString())
        assertFalse(activity.isFinishing)
        Adx.runUntil(3000)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun splashTimeoutClosesTheScreen() {
        val activity = splash(0)
        // The ad network never answers its load.
        ReflectionHelpers.getField<Handler>(ReflectionHelpers.getField(activity, "currentAd"), "handler").removeCallbacksAndMessages(null)
        // With the load callbacks removed, only the screen's own timeout remains. It has not fired
        // at 4900 ms and has fired by 5100 ms, so it lies between the two.
        Adx.runUntil(4900)
        assertFalse(activity.isFinishing)
        Adx.runUntil(200)
        assertTrue(activity.isFinishing)
        // With no splash placement id the screen closes at once, not at the timeout.
        Adx.post("/stub/adx/config", "placement.1" to "")
        // release(), as in Adx.start, drops what the SDK holds, so the next splash sees the
        // emptied placement id instead of the one loaded earlier.
        AdSdkCore.release()
        val empty = splash(0)
        Adx.runUntil(100)
        assertTrue(empty.isFinishing)
    }

    @Test
    fun advertTestButtons() {
        val activity = Robolectric.buildActivity(AdvertTestActivity::class.java).setup().get()
        // Each click runs 400 ms of looper time, so any dialog or view it opens is in place before
        // the next assertion.
        fun click(id: Int) = activity.findViewById<View>(id)!!.performClick().also { Adx.runUntil(400) }
        click(R.id.buttonFirst)
        val interstitial = ShadowDialog.getLatestDialog()
        assertTrue(interstitial.isShowing)
        click(R.id.buttonSecond)
        // The second button is expected to add exactly one ad view to frameContainer.
        assertEquals(1, activity.findViewById<android.view.ViewGroup>(R.id.frameContainer)!!.childCount)
        click(R.id.buttonThird)
        val reward = ShadowDialog.getLatestDialog()
        // The identity check with !== proves that the reward ad opened a new dialog rather than
        // reusing the interstitial one.
        assertTrue(reward !== interstitial && reward.isShowing)
        click(R.id.buttonFifth)
        // The fifth button is only checked to replace the latest dialog, not for what it shows.
        assertTrue(ShadowDialog.getLatestDialog() !== reward)
        click(R.id.buttonFourth)
        assertEquals(1, shadowOf(app).nextStartedActivity.getIntExtra("KEY_SPLASH_AD_MODE", 0))
        click(R.id.buttonSixth)
        // nextStartedActivity consumes each intent, so this check reads the sixth button's own
        // start (mode 2), not the fourth's (mode 1).
        assertEquals(2, shadowOf(app).nextStartedActivity.getIntExtra("KEY_SPLASH_AD_MODE", 0))
    }

    @Test
    fun complianceDialogRunsThePositiveAction() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var chosen = ""
        // The negative action comes first and the positive one second. Clicking messageText is
        // expected to run the positive action and dismiss the dialog.
        ComplianceDialogProvider().showComplianceConfirmDialog(activity, { chosen = "no" }, { chosen = "yes" })
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.messageText)!!.performClick()
        assertEquals("yes", chosen)
        assertFalse(dialog.isShowing)
    }
}
