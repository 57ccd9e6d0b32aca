package com.prinotro.cgdzz

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.widget.ImageView
import app.AppContext
import com.prinotro.cgdzz.app.App
import com.prinotro.cgdzz.util.CacheUtil
import com.yb.adx.Adx
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowViewConfiguration

@RunWith(RobolectricTestRunner::class)
class GameBridgeTest {
    /**
     * The splash is the first child of the content frame; the as? cast gives null once it is
     * removed or that child is not an ImageView.
     */
    private fun splash(activity: AppActivity) =
        activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as? ImageView

    @Test
    fun startShowsTheSplashUntilHiddenAndOpensGameActivityOnlyWhenAllowed() {
        ShadowViewConfiguration.setHasPermanentMenuKey(false)
        val activity = Game.start()
        assertSame(activity, AppActivity.getInstance())
        assertSame(App.getInstance(), AppContext.get())
        assertFalse(GameUtil.hasPermanentMenuKey())
        assertTrue(splash(activity) != null)
        GameUtil.hideSplash()
        Adx.runUntil()
        assertNull(splash(activity))

        // With openGameActivity still false, startGameActivity starts nothing; only after the flag
        // is set does the game screen open.
        activity.startGameActivity()
        assertNull(shadowOf(activity).nextStartedActivity)
        GameUtil.openGameActivity = true
        activity.startGameActivity()
        assertEquals(GameActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val game = Game.gameActivity()
        assertTrue(GameUtil.isGameActivityCreated())
        // restartGame finishes the game screen and clears both the created state and the open
        // flag, as the three asserts that follow require.
        GameUtil.restartGame()
        assertFalse(GameUtil.isGameActivityCreated())
        assertTrue(game.isFinishing)
        assertFalse(GameUtil.openGameActivity)
    }

    @Test
    fun callGameReachesTheGameOnlyAfterInit() {
        Game.start()
        // Sent before gameInited, so it is dropped rather than queued: the received list holds
        // only the two later calls.
        GameUtil.callGame("Early")
        GameUtil.gameInited()
        GameUtil.callGame("Ping")
        // With a second argument the call becomes callGame('Data', {a:1}), the argument written
        // exactly as given with no added quotes.
        GameUtil.callGame("Data", "{a:1}")
        assertEquals(listOf("window.callGame('Ping');", "window.callGame('Data', {a:1});"), Game.received)
    }

    @Test
    fun backInGameActivityGoesToTheGameOnceItRuns() {
        Game.start()
        val game = Game.gameActivity()
        // Before init the back press neither reaches the game nor finishes the activity; after
        // init it becomes a single OnBackPressed call.
        game.onBackPressedDispatcher.onBackPressed()
        GameUtil.gameInited()
        game.onBackPressedDispatcher.onBackPressed()
        assertEquals(listOf("window.callGame('OnBackPressed');"), Game.received)
        assertFalse(game.isFinishing)
    }

    @Test
    fun gameActivityReportsAnAppInstalledAfterItOpensUntilStopped() {
        val activity = Game.ready()
        val pm = shadowOf(activity.packageManager)
        fun install(name: String) = pm.installPackage(PackageInfo().apply {
            packageName = name
            applicationInfo = ApplicationInfo().apply { packageName = name; nonLocalizedLabel = "App $name" }
        })
        (1..10).forEach { install("com.seen.app$it") }
        shadowOf(activity.application).grantPermissions("android.permission.QUERY_ALL_PACKAGES")
        // The ten packages above exist before the game screen opens, so only packages installed
        // afterwards are reported.
        Game.gameActivity()
        Adx.runUntil()
        install("com.fresh.app")
        // waitFor first idles the main looper for 3 s before polling; the reported name is the
        // label set through nonLocalizedLabel.
        assertEquals("window.callGame('AppInstall', {appName: \"App com.fresh.app\", packageName:\"com.fresh.app\"});",
            Game.waitFor("AppInstall", 3000))
        GameActivity.stopCheckAppCount()
        install("com.later.app")
        // Six seconds of looper time after stopCheckAppCount bring no report for com.later.app, so
        // the AppInstall count stays at one.
        Adx.runUntil(6000)
        assertEquals(1, Game.received.count { it.startsWith("window.callGame('AppInstall'") })
    }

    @Test
    fun jumpToAppOpensTheAppOrSendsTheGameBack() {
        val activity = Game.ready()
        val component = ComponentName("com.other.app", "com.other.app.Main")
        shadowOf(activity.packageManager).apply {
            addActivityIfNotPresent(component)
            addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        // A package with a launcher activity is started and the task stays in front; an unknown
        // package moves the task to the back instead.
        GameUtil.jumpToApp("Other", "com.other.app")
        assertEquals("com.other.app", shadowOf(activity).nextStartedActivity.component!!.packageName)
        assertFalse(shadowOf(activity).isTaskMovedToBack)
        GameUtil.jumpToApp("Missing", "com.missing.app")
        assertTrue(shadowOf(activity).isTaskMovedToBack)
        // A fresh launcher is needed because the previous one's task is already marked as moved to
        // back, which would let the empty-name check pass regardless.
        val other = Game.ready()
        GameUtil.jumpToApp("Empty", "")
        assertTrue(shadowOf(other).isTaskMovedToBack)
    }

    @Test
    fun exitGameFinishesEverythingAndKillsTheProcess() {
        val activity = Game.ready()
        val game = Game.gameActivity()
        // exitGame finishes both screens, marks the game finished and kills the process, which
        // ShadowProcess records instead of ending the test run.
        GameUtil.exitGame()
        assertTrue(GameUtil.isGameFinished())
        assertTrue(game.isFinishing && activity.isFinishing)
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()))
    }

    @Test
    fun showToastShowsTheMessage() {
        Game.ready()
        GameUtil.showToast("hello")
        // The toast is posted to the main looper, so it appears only after the queue has run.
        Adx.runUntil()
        assertEquals("hello", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun cityPickerSendsThePickInPartsAndAsARegion() {
        Game.ready()
        GameUtil.showCityPickerView()
        Adx.runUntil()
        // Clicking item 2 of the latest alert dialog sends the pick twice: once as province, city
        // and area, then joined into one region string.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2)
        assertEquals(listOf(
            "window.callGame('OnCitySelectForPart', {prov:\"广东省\", city:\"广州市\", area:\"天河区\"});",
            "window.callGame('OnCitySelectForRegion', {region:\"广东省广州市天河区\"});"), Game.received)
    }

    @Test
    fun checkClipboardBindsAValidInviteCodeOnly() {
        val activity = Game.ready()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // A code left empty between the pipes is rejected and nothing is sent. The second clip's
        // outer spaces are trimmed before parsing, as the clipboardContent in the expected call
        // shows.
        clipboard.setPrimaryClip(ClipData.newPlainText("t", "#invite-register||#"))
        GameUtil.checkClipboard()
        Adx.runUntil()
        assertTrue(Game.received.isEmpty())
        clipboard.setPrimaryClip(ClipData.newPlainText("t", " #invite-register|AB12|# "))
        GameUtil.checkClipboard()
        assertEquals("window.callGame('BindInviteOwner', {inviteCode:\"AB12\", clipboardContent:\"#invite-register|AB12|#\"});",
            Game.waitFor("BindInviteOwner"))
    }

    @Test
    fun cacheUtilKeepsDataAndReadsMissingKeysAsEmpty() {
        Game.start()
        CacheUtil.setData("accountCode", "A-7")
        assertEquals("A-7", CacheUtil.getData("accountCode"))
        assertEquals("", CacheUtil.getData("nothing"))
    }
}
