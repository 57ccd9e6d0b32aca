/*
 * Test doubles for what a caller passes to SuperRedSdk: dialogs, a dialog creator, a server
 * delegate and a video ad delegate. They hold no logic. Each one records what the SDK asked of it
 * (shown info, exit options, created dialogs, server calls, ad shows) and keeps any callback the
 * SDK hands over. A test then clicks a view or invokes a stored callback to drive the SDK, and
 * reads the records. Creator.autoDismiss and InfoDelegate's next and rewardOk set the answers the
 * SDK gets back.
 */
package com.yb.red

import android.app.Dialog
import android.view.View
import androidx.activity.ComponentDialog
import androidx.fragment.app.FragmentActivity
import com.yb.red.bean.SuperRedInfo
import com.yb.red.constant.ExitConfirmOptionEnum
import com.yb.red.interfaces.ISuperRedExitConfirmDialog
import com.yb.red.interfaces.ISuperRedPrimaryDialog
import com.yb.red.interfaces.ISuperRedVideoTaskDialog
import com.yb.red.interfaces.SuperRedInfoDelegate
import com.yb.red.interfaces.SuperRedPrimaryDialogCreator
import com.yb.red.interfaces.SuperRedVideoAdDelegate

/** The dialogs and delegates a caller hands in, as the app would write them. */
open class VideoTaskDialog(activity: FragmentActivity) : ComponentDialog(activity), ISuperRedVideoTaskDialog {
    /**
     * The SDK wires its stage action to this view. Tests call performClick on it directly, which
     * works without the view being laid out.
     */
    val stageButton = View(activity)
    /**
     * Keeps every info the SDK pushes, in order; tests read last() for what is on display.
     */
    val shownInfo = ArrayList<SuperRedInfo>()
    override fun showSuperRedInfo(info: SuperRedInfo) { shownInfo += info }
    override fun setOnStageClickListener(listener: (View) -> Unit) { stageButton.setOnClickListener(listener) }
    /**
     * The content is set before show so the button belongs to the dialog. dismissDialog turns
     * isShowing false, which is what the tests check.
     */
    override fun showDialog() { setContentView(stageButton); show() }
    override fun dismissDialog() = dismiss()
}

/**
 * Because it subclasses VideoTaskDialog, tests tell the two dialogs apart with `is PrimaryDialog`.
 */
class PrimaryDialog(activity: FragmentActivity) : VideoTaskDialog(activity), ISuperRedPrimaryDialog {
    val closeButton = View(activity)
    override fun setOnCloseClickListener(listener: (View) -> Unit) { closeButton.setOnClickListener(listener) }
}

class ExitDialog(activity: FragmentActivity) : Dialog(activity), ISuperRedExitConfirmDialog {
    var options: List<ExitConfirmOptionEnum> = emptyList()
    var selected: ExitConfirmOptionEnum? = null
    /**
     * Calling commit before the SDK has set the callback throws
     * UninitializedPropertyAccessException.
     */
    lateinit var commit: (ExitConfirmOptionEnum) -> Unit
    override fun showOptionsList(options: List<ExitConfirmOptionEnum>, selectedOption: ExitConfirmOptionEnum?) {
        this.options = options
        selected = selectedOption
    }
    override fun setCommitCallback(callback: (ExitConfirmOptionEnum) -> Unit) { commit = callback }
    override fun showDialog() = show()
    override fun dismissDialog() = dismiss()
}

class Creator : SuperRedPrimaryDialogCreator {
    val dialogs = ArrayList<VideoTaskDialog>()
    val exitDialogs = ArrayList<ExitDialog>()
    var autoDismiss = true
    /**
     * Every dialog created is appended to the list, so tests take the newest with last().
     * sceneType is ignored.
     */
    override fun createPrimaryDialog(activity: FragmentActivity, sceneType: Int) = PrimaryDialog(activity).also { dialogs += it }
    override fun createVideoTaskDialog(activity: FragmentActivity, sceneType: Int) = VideoTaskDialog(activity).also { dialogs += it }
    override fun createExitConfirmDialog(activity: FragmentActivity) = ExitDialog(activity).also { exitDialogs += it }
    /**
     * Gives the same answer for every scene. Tests set it to false to keep a dialog open after a
     * successful reward.
     */
    override fun autoDismissWhenReceiveSuccess(sceneType: Int) = autoDismiss
    /**
     * Only the error code "404" asks for the exit prompt; any other code, such as "500", does not.
     */
    override fun showExitConfirmWhenDownloadVideoFailed(info: SuperRedInfo, code: String, msg: String) = code == "404"
}

/** Stands for the caller's server: each call answers with what the test set. */
class InfoDelegate : SuperRedInfoDelegate {
    var next: SuperRedInfo? = null
    var rewardOk = true
    val calls = ArrayList<String>()
    /**
     * Each method returns the value the test had set at call time and logs the call. updateStage
     * also logs its remark, so "updateStage null" means no remark was passed. next starts as null.
     */
    override suspend fun updateStage(info: SuperRedInfo, remark: String?) = next.also { calls += "updateStage $remark" }
    override suspend fun changeFlag(info: SuperRedInfo, remark: String?) = next.also { calls += "changeFlag" }
    /**
     * receiveReward returns rewardOk and logs the call; the result decides whether the stage moves
     * on.
     */
    override suspend fun receiveReward(info: SuperRedInfo, remark: String?) = rewardOk.also { calls += "receiveReward" }
}

class VideoAds : SuperRedVideoAdDelegate {
    var onReward: (() -> Unit)? = null
    var onStart: (() -> Unit)? = null
    var onFail: ((String, String) -> Unit)? = null
    var onComplete: ((Boolean) -> Unit)? = null
    var downloadShows = 0
    /**
     * Nothing is shown. The callback is stored for the test to invoke, and each later show
     * replaces it.
     */
    override fun showVideoAd(activity: FragmentActivity, info: SuperRedInfo, onReward: () -> Unit) { this.onReward = onReward }
    override fun showDownloadVideoAd(
        activity: FragmentActivity, info: SuperRedInfo, onStart: () -> Unit,
        onFail: (String, String) -> Unit, onComplete: (Boolean) -> Unit
    ) {
        // Counting each show lets tests see replays; the plain showVideoAd is not counted.
        downloadShows++
        this.onStart = onStart
        this.onFail = onFail
        this.onComplete = onComplete
    }
}
