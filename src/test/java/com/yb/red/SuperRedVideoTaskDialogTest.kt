/*
 * Tests the video task dialogs that SuperRedSdk opens. In plain VIDEO tasks, ad rewards count the
 * videos down until the server moves the stage on. In DOWNLOAD_APP tasks, the download ad reports
 * start, failure and a completion flag saying whether it was clicked. The file also covers the
 * experience timer, which counts time spent away from the app between onAppHidden and onAppShown
 * into leftSecondsFlow. Tests invoke the callbacks stored in VideoAds and read what InfoDelegate,
 * Creator and SuperRedSdk recorded.
 */
package com.yb.red

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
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
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The video tasks, plain and download, from the dialogs' stage click through the ad delegate. */
@RunWith(RobolectricTestRunner::class)
class SuperRedVideoTaskDialogTest {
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
        shadowOf(activity.application).grantPermissions("android.permission.QUERY_ALL_PACKAGES")
    }

    /**
     * The scene passed is the info's own, its second constructor argument.
     */
    private fun open(info: SuperRedInfo): VideoTaskDialog {
        SuperRedSdk.showSuperRedDialog(activity, info.sceneType, info)
        return creator.dialogs.last()
    }

    /**
     * Uses key 9 with two videos left; verify makes a clicked completion wait for a newly
     * installed app.
     */
    private fun download(verify: Boolean = false) =
        open(SuperRedInfo(9, 1, SuperRedStage.VIDEO_AD, SuperRedFlagEnum.DOWNLOAD_APP, verifyProcess = verify, remainVideoNum = 2))

    private fun install(name: String) = shadowOf(activity.packageManager).installPackage(
        PackageInfo().apply { packageName = name; applicationInfo = ApplicationInfo().apply { packageName = name } })

    @Test
    fun plainVideoTaskCountsDownThenTheLastVideoMovesItOnToTheRewardAndOtherStagesDoNothing() {
        val dialog = open(SuperRedInfo(3, 1, SuperRedStage.VIDEO_AD, SuperRedFlagEnum.VIDEO, remainVideoNum = 2))
        assertTrue(dialog !is PrimaryDialog)
        dialog.stageButton.performClick()
        // With two videos left, one reward drops remainVideoNum to 1 locally, with no server call.
        ads.onReward!!()
        assertEquals(1, dialog.shownInfo.last().remainVideoNum)
        assertEquals(1, SuperRedSdk._redInfo!!.remainVideoNum)
        assertTrue(server.calls.isEmpty())
        // The last reward (1 left) makes the SDK ask the server for the next stage, with no
        // remark, and show its answer.
        server.next = SuperRedSdk._redInfo!!.copy(stage = SuperRedStage.AVAILABLE, remainVideoNum = 0)
        dialog.stageButton.performClick()
        ads.onReward!!()
        assertEquals(listOf("updateStage null"), server.calls)
        assertEquals(SuperRedStage.AVAILABLE, dialog.shownInfo.last().stage)
        // The AVAILABLE click then claims the reward, and because rewardOk is true the stage
        // becomes COMPLETE.
        dialog.stageButton.performClick()
        assertEquals(SuperRedStage.COMPLETE, SuperRedSdk._redInfo!!.stage)

        // At EXPERIENCE, a VIDEO task neither shows an ad nor opens an app.
        val experience = open(SuperRedInfo(3, 1, SuperRedStage.EXPERIENCE, SuperRedFlagEnum.VIDEO))
        experience.stageButton.performClick()
        assertEquals(0, ads.downloadShows)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun downloadVideoStartsCountsAndAFailureOffersToChange() {
        val dialog = download()
        dialog.stageButton.performClick()
        // onStart takes one video off at once, from 2 to 1.
        ads.onStart!!()
        assertEquals(1, dialog.shownInfo.last().remainVideoNum)
        // Only "404" opens the exit prompt, with CHANGE preselected; "500" opens none.
        ads.onFail!!("500", "no fill")
        assertTrue(creator.exitDialogs.isEmpty())
        ads.onFail!!("404", "no ad")
        assertEquals(ExitConfirmOptionEnum.CHANGE, creator.exitDialogs.single().selected)
        // After onComplete, a late failure is ignored and no second prompt appears.
        ads.onComplete!!(false)
        ads.onFail!!("404", "late")
        assertEquals(1, creator.exitDialogs.size)
    }

    @Test
    fun clickedDownloadVideoUpdatesTheStageAndNotClickedReplaysOrPrompts() {
        val dialog = download()
        dialog.stageButton.performClick()
        server.next = SuperRedSdk._redInfo!!.copy(stage = SuperRedStage.EXPERIENCE)
        // A clicked completion asks the server for the next stage and shows it, without another
        // ad.
        ads.onComplete!!(true)
        assertEquals(server.next, dialog.shownInfo.last())
        assertEquals(1, ads.downloadShows)

        val replays = ArrayList<Int>()
        // The trailing lambda receives the scene and returns true. An unclicked completion calls
        // it with scene 1 and replays the ad, making 3 shows in all (1 before, then the click and
        // the replay).
        SuperRedSdk.init(SuperRedConfig(creator, ads, server) { _, scene -> replays += scene; true })
        download().stageButton.performClick()
        ads.onComplete!!(false)
        assertEquals(listOf(1), replays)
        assertEquals(3, ads.downloadShows)

        SuperRedSdk.init(SuperRedConfig(creator, ads, server))
        // Without that lambda, the click's show brings the count to 4 and the unclicked completion
        // adds none, only a toast.
        download().stageButton.performClick()
        ads.onComplete!!(false)
        assertEquals(4, ads.downloadShows)
        assertEquals("请点击视频中的下载体验,马上就可以领奖了哦", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun verifiedClickWaitsForANewlyInstalledAppThenUpdatesTheStage() {
        (1..10).forEach { install("com.old$it") }
        // The packages installed before the ad form the baseline, so only later installs count as
        // new.
        val dialog = download(verify = true)
        dialog.stageButton.performClick()
        server.next = SuperRedSdk._redInfo!!.copy(stage = SuperRedStage.EXPERIENCE, experienceSeconds = 30)
        // With verify set, a clicked completion makes no server call at once. Within 1 s of looper
        // time the new install is recorded under key 9, the stage is updated, observeJob is
        // cleared and the 30 s timer starts.
        ads.onComplete!!(true)
        assertTrue(server.calls.isEmpty())
        install("com.game")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(AppInfo("com.game", "com.game")), SuperRedSdk.installAppArray[9])
        assertEquals(server.next, dialog.shownInfo.last())
        assertNull(SuperRedSdk.observeJob)
        assertEquals(30, SuperRedSdk.leftSecondsFlow.value)
    }

    @Test
    fun timeAwayFromTheAppCountsDownAndTheAppShownOnceTimeIsUpUpdatesTheStage() {
        val dialog = open(SuperRedInfo(5, 1, SuperRedStage.EXPERIENCE, SuperRedFlagEnum.DOWNLOAD_APP, experienceSeconds = 30))
        assertEquals(30, SuperRedSdk.leftSecondsFlow.value)
        // Moving hiddenTimestamp back 10 000 ms stands for 10 s away, so on show 30 - 10 leaves
        // 20.
        SuperRedSdk.onAppHidden(activity)
        SuperRedSdk.hiddenTimestamp -= 10_000
        SuperRedSdk.onAppShown(activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(20, SuperRedSdk.leftSecondsFlow.value)
        assertTrue(server.calls.isEmpty())

        server.next = SuperRedSdk._redInfo!!.copy(stage = SuperRedStage.AVAILABLE)
        SuperRedSdk.onAppHidden(activity)
        // A further 25 s covers the 20 left, so onAppShown asks the server for the next stage at
        // once and resets hasExperienceFlow; after idling, leftSecondsFlow reaches 0.
        SuperRedSdk.hiddenTimestamp -= 25_000
        SuperRedSdk.onAppShown(activity)
        assertEquals(listOf("updateStage null"), server.calls)
        assertEquals(server.next, dialog.shownInfo.last())
        assertEquals(0, SuperRedSdk.hasExperienceFlow.value)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, SuperRedSdk.leftSecondsFlow.value)
    }

    @Test
    fun anotherPacketStartsItsExperienceFromZero() {
        open(SuperRedInfo(5, 1, SuperRedStage.EXPERIENCE, SuperRedFlagEnum.DOWNLOAD_APP, experienceSeconds = 30))
        SuperRedSdk.onAppHidden(activity)
        SuperRedSdk.hiddenTimestamp -= 2_000
        SuperRedSdk.onAppShown(activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(28, SuperRedSdk.leftSecondsFlow.value)
        // Opening task 6 resets the timer to its full 30 s instead of carrying over task 5's 28.
        open(SuperRedInfo(6, 1, SuperRedStage.EXPERIENCE, SuperRedFlagEnum.DOWNLOAD_APP, experienceSeconds = 30))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(30, SuperRedSdk.leftSecondsFlow.value)
    }
}
