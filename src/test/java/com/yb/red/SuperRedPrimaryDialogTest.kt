/*
 * Tests the primary dialog that SuperRedSdk opens for a download-app task, using the doubles from
 * FakeRedApp. Each test opens a dialog at a given stage and clicks its stage or close button. It
 * then checks the calls that InfoDelegate and VideoAds recorded, together with the state
 * SuperRedSdk keeps in _redInfo, _dialog and its experience flows. setUp re-inits the SDK and
 * clears installAppArray, because that state outlives a single test.
 */
package com.yb.red

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.AppContext
import com.yb.red.bean.AppInfo
import com.yb.red.bean.SuperRedConfig
import com.yb.red.bean.SuperRedInfo
import com.yb.red.constant.ExitConfirmOptionEnum
import com.yb.red.constant.SuperRedFlagEnum
import com.yb.red.constant.SuperRedStage
import com.yb.red.constant.debuggable
import com.yb.red.core.SuperRedSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The primary dialog of a download task, wired by SuperRedSdk to the caller's dialogs. */
@RunWith(RobolectricTestRunner::class)
class SuperRedPrimaryDialogTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val creator = Creator()
    private val server = InfoDelegate()
    private val ads = VideoAds()

    @Before
    fun start() {
        AppContext.init(activity.application)
        debuggable = true
        SuperRedSdk.installAppArray.clear()
        SuperRedSdk.init(SuperRedConfig(creator, ads, server))
        // The permission is granted in advance so that no permission request interrupts a flow
        // under test.
        shadowOf(activity.application).grantPermissions("android.permission.QUERY_ALL_PACKAGES")
    }

    /**
     * The first argument, 7, is the key that the experience test fills installAppArray under, and
     * 2 is the scene. "note" is the remark later seen as "updateStage note".
     */
    private fun open(stage: SuperRedStage, allowConvert: Boolean = false, seconds: Int = 0): PrimaryDialog {
        val info = SuperRedInfo(7, 2, stage, SuperRedFlagEnum.DOWNLOAD_APP, allowConvert, experienceSeconds = seconds)
        SuperRedSdk.showSuperRedDialog(activity, 2, info, "note")
        // The cast fails if the SDK built a plain video task dialog instead of the primary one.
        return creator.dialogs.last() as PrimaryDialog
    }

    @Test
    fun availableStageReceivesTheRewardThenTheClosedDialogIsCleared() {
        val dialog = open(SuperRedStage.AVAILABLE)
        assertTrue(dialog.isShowing)
        // At AVAILABLE the click claims the reward. On success the stage becomes COMPLETE, and
        // with autoDismiss true the dialog closes and _dialog is cleared.
        dialog.stageButton.performClick()
        assertEquals(listOf("receiveReward"), server.calls)
        assertEquals(SuperRedStage.COMPLETE, SuperRedSdk._redInfo!!.stage)
        assertFalse(dialog.isShowing)
        assertNull(SuperRedSdk._dialog)
    }

    @Test
    fun failedReceiveKeepsTheStageAndAMissingDelegateDoesNothing() {
        server.rewardOk = false
        // A refused reward leaves the stage at AVAILABLE.
        open(SuperRedStage.AVAILABLE).stageButton.performClick()
        assertEquals(SuperRedStage.AVAILABLE, SuperRedSdk._redInfo!!.stage)
        server.rewardOk = true
        // With autoDismiss false the stage still becomes COMPLETE, but the dialog stays open.
        creator.autoDismiss = false
        val kept = open(SuperRedStage.AVAILABLE).apply { stageButton.performClick() }
        assertEquals(SuperRedStage.COMPLETE, SuperRedSdk._redInfo!!.stage)
        assertTrue(kept.isShowing)
        // After re-init with no ad or server delegate, clicks at AVAILABLE and VIDEO_AD change
        // nothing and never reach the earlier VideoAds.
        SuperRedSdk.init(SuperRedConfig(creator, null, null))
        open(SuperRedStage.AVAILABLE).stageButton.performClick()
        open(SuperRedStage.VIDEO_AD).stageButton.performClick()
        assertEquals(SuperRedStage.VIDEO_AD, SuperRedSdk._redInfo!!.stage)
        assertEquals(0, ads.downloadShows)
    }

    @Test
    fun videoAdStageShowsTheDownloadAdAndCompleteStageCloses() {
        // At VIDEO_AD the click shows the download video ad, while at COMPLETE the click just
        // closes the dialog.
        open(SuperRedStage.VIDEO_AD).stageButton.performClick()
        assertEquals(1, ads.downloadShows)
        val done = open(SuperRedStage.COMPLETE).apply { stageButton.performClick() }
        assertFalse(done.isShowing)
    }

    @Test
    fun experienceOpensTheListedAppElseHidesTheTaskAndAdvancesOnceTimeIsUp() {
        // A launcher activity for com.game must resolve so the listed app can be opened;
        // installAppArray names that app under task key 7.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.game")
        shadowOf(activity.packageManager).addResolveInfoForIntent(launcher, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.game"; name = "com.game.Main" }
        })
        SuperRedSdk.installAppArray.put(7, listOf(AppInfo("Game", "com.game")))
        val dialog = open(SuperRedStage.EXPERIENCE, seconds = 30)
        dialog.stageButton.performClick()
        assertEquals("com.game", shadowOf(activity).nextStartedActivity.component!!.packageName)
        SuperRedSdk.installAppArray.clear()
        // With the list cleared there is no app to open, so the click sends the task to the
        // background instead.
        dialog.stageButton.performClick()
        assertTrue(shadowOf(activity).isTaskMovedToBack)

        server.next = SuperRedSdk._redInfo!!.copy(stage = SuperRedStage.AVAILABLE)
        // Setting hasExperienceFlow to 30, which equals experienceSeconds, marks the time as
        // served; after idling, leftSecondsFlow is 30 - 30 = 0.
        SuperRedSdk.hasExperienceFlow.value = 30
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, SuperRedSdk.leftSecondsFlow.value)
        // The click now asks the server for the next stage with the "note" remark, shows the
        // answer and resets hasExperienceFlow to 0.
        dialog.stageButton.performClick()
        assertEquals(listOf("updateStage note"), server.calls)
        assertEquals(server.next, dialog.shownInfo.last())
        assertEquals(0, SuperRedSdk.hasExperienceFlow.value)
    }

    @Test
    fun closeCompletesUnlessConversionIsAllowedThenAsksToExit() {
        // Closing at COMPLETE just closes, even when conversion is allowed, and so does closing at
        // VIDEO_AD without allowConvert. Only VIDEO_AD with allowConvert opens the exit prompt
        // above the dialog, listing every option with none selected.
        val complete = open(SuperRedStage.COMPLETE, allowConvert = true).apply { closeButton.performClick() }
        assertFalse(complete.isShowing)
        val plain = open(SuperRedStage.VIDEO_AD).apply { closeButton.performClick() }
        assertFalse(plain.isShowing)
        assertTrue(creator.exitDialogs.isEmpty())
        val asking = open(SuperRedStage.VIDEO_AD, allowConvert = true).apply { closeButton.performClick() }
        val exit = creator.exitDialogs.single()
        assertTrue(exit.isShowing && asking.isShowing)
        assertEquals(ExitConfirmOptionEnum.entries, exit.options)
        assertNull(exit.selected)
    }

    @Test
    fun exitOptionsCancelExitAndChangeTheFlagWhichReopensTheDialog() {
        val dialog = open(SuperRedStage.VIDEO_AD, allowConvert = true)
        dialog.closeButton.performClick()
        // CANCEL closes only the prompt.
        creator.exitDialogs.last().apply { commit(ExitConfirmOptionEnum.CANCEL); assertFalse(isShowing) }
        assertTrue(dialog.isShowing)

        dialog.closeButton.performClick()
        // With next still null, the server offers no new info, so CHANGE keeps both the prompt and
        // the dialog open.
        creator.exitDialogs.last().apply { commit(ExitConfirmOptionEnum.CHANGE); assertTrue(isShowing) }
        assertTrue(dialog.isShowing)

        // Once the server answers with a VIDEO task that has 3 videos left, CHANGE closes both and
        // opens a plain video task dialog showing that info, which becomes _redInfo and _dialog.
        val video = SuperRedSdk._redInfo!!.copy(flag = SuperRedFlagEnum.VIDEO, remainVideoNum = 3)
        server.next = video
        creator.exitDialogs.last().apply { commit(ExitConfirmOptionEnum.CHANGE); assertFalse(isShowing) }
        assertFalse(dialog.isShowing)
        val reopened = creator.dialogs.last()
        assertFalse(reopened is PrimaryDialog)
        assertTrue(reopened.isShowing)
        assertEquals(listOf(video), reopened.shownInfo)
        assertEquals(video, SuperRedSdk._redInfo)
        assertEquals(reopened, SuperRedSdk._dialog)

        val again = open(SuperRedStage.VIDEO_AD, allowConvert = true).apply { closeButton.performClick() }
        // EXIT closes both the prompt and the primary dialog.
        creator.exitDialogs.last().apply { commit(ExitConfirmOptionEnum.EXIT); assertFalse(isShowing) }
        assertFalse(again.isShowing)
    }
}
