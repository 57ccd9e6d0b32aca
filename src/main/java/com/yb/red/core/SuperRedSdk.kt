/*
 * Holds the state of the one red packet on screen: its info, its dialog, the seconds spent in
 * other apps and the job that watches for new installs. showSuperRedDialog stores the info, picks
 * a dialog by task type and wires listeners that lead back into the internal methods here. These
 * launch their steps in the dialog's lifecycleScope, so they stop with the dialog. Away time is
 * counted from onAppHidden and onAppShown, whose listener is registered only when a download task
 * opens.
 */
package com.yb.red.core

import android.app.Activity
import android.util.SparseArray
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.misano.lib.flow.timer
import com.misano.library.utils.ActivityStack
import com.yb.red.bean.AppInfo
import com.yb.red.bean.SuperRedConfig
import com.yb.red.bean.SuperRedInfo
import com.yb.red.constant.ExitConfirmOptionEnum
import com.yb.red.constant.SuperRedFlagEnum
import com.yb.red.constant.SuperRedStage
import com.yb.red.interfaces.IDialog
import com.yb.red.interfaces.ISuperRedExitConfirmDialog
import com.yb.red.interfaces.ISuperRedPrimaryDialog
import com.yb.red.interfaces.ISuperRedVideoTaskDialog
import com.yb.red.interfaces.SuperRedPrimaryDialogCreator
import com.yb.red.util.AppCountQueryRunner
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * 超级红包：接入方先 [init] 交入 Dialog 与 Delegate，再 [showSuperRedDialog] 打开某场景的红包。
 * 下载 APP 任务打开主 Dialog，普通视频任务打开视频任务 Dialog。
 */
object SuperRedSdk : ActivityStack.OnAppStatusChangedListener {

    /**
     * Null until init. Showing a dialog, playing a video and handling a download failure all
     * return early while it is null.
     */
    var config: SuperRedConfig? = null
        private set

    /** 当前展示的红包信息 */
    internal var _redInfo: SuperRedInfo? = null

    /** 当前展示的 Dialog，销毁时置空 */
    internal var _dialog: ISuperRedVideoTaskDialog? = null

    /**
     * Read through config on each use, so a later init swaps the delegate for dialogs already
     * open.
     */
    internal val redInfoDelegate get() = config?.redInfoDelegate

    /** 打开红包时接入方传入的备注，随每次同步交给 redInfoDelegate */
    internal var remark: String? = null

    /** 按红包 id 记下点击下载后新安装的 APP */
    internal val installAppArray: SparseArray<List<AppInfo>> by lazy(InstallAppArrayInit)

    /** 已体验的秒数（离开本 APP 去体验的累计时长） */
    internal val hasExperienceFlow = MutableStateFlow(0)

    /** 离开本 APP 的时刻，0 表示没有离开 */
    internal var hiddenTimestamp = 0L

    /** 查询新安装 APP 的任务 */
    internal var observeJob: Job? = null

    /** 还需体验的秒数；体验阶段之后为 0 */
    internal val leftSecondsUI: Int
        get() = if ((_redInfo?.stage ?: SuperRedStage.VIDEO_AD) > SuperRedStage.EXPERIENCE) 0
        else ((_redInfo?.experienceSeconds ?: 0) - hasExperienceFlow.value).coerceAtLeast(0)

    /**
     * Set to leftSecondsUI by updateSuperRedInfo. For example, with experienceSeconds 30 and 12
     * seconds spent, it holds 18. With 45 seconds spent it is clamped to 0, and it is always 0
     * once the stage is past EXPERIENCE.
     */
    internal val _leftSecondsFlow by lazy(LeftSecondsStateInit)

    /** 还需体验的秒数，Dialog 可收集来展示倒计时 */
    val leftSecondsFlow by lazy(LeftSecondsFlowInit)

    fun init(config: SuperRedConfig) {
        // Replaces any earlier config without touching the current red packet's state.
        this.config = config
    }

    /**
     * 打开 [sceneType] 场景的红包；未 [init] 或没有 Dialog 创建者时不做任何事
     */
    @JvmStatic
    @JvmOverloads
    fun showSuperRedDialog(activity: FragmentActivity, sceneType: Int, info: SuperRedInfo, remark: String? = null) {
        val creator = config?.primaryDialogCreator ?: return
        // Overwritten on every open, so opening without a remark clears the previous one.
        this.remark = remark
        showSuperRedDialogInner(activity, sceneType, info, creator)
    }

    internal fun showSuperRedDialogInner(
        activity: FragmentActivity,
        sceneType: Int,
        info: SuperRedInfo,
        creator: SuperRedPrimaryDialogCreator
    ) {
        // 换了一个红包：体验时长从零算起
        if (_redInfo?.id != info.id) {
            // Reopening the same id keeps the seconds already spent, so the countdown resumes
            // instead of restarting.
            hasExperienceFlow.value = 0
            hiddenTimestamp = 0
        }
        // Runs before the dialog exists, so _leftSecondsFlow already holds this packet's remaining
        // seconds when collection starts.
        updateSuperRedInfo(info)
        val dialog = if (info.flag == SuperRedFlagEnum.DOWNLOAD_APP) {
            creator.createPrimaryDialog(activity, sceneType).apply {
                setOnStageClickListener(InitPrimaryDialogStageClick(activity, this, creator))
                setOnCloseClickListener(InitSuperRedPrimaryDialogOnClick(this, activity, creator))
                lifecycle.addObserver(InitSuperRedPrimaryDialogObserver())
                // Registered only here, so away time is tracked once a download task has opened.
                ActivityStack.getInstance().registerAppStatusChangedListener(SuperRedSdk)
            }
        } else {
            creator.createVideoTaskDialog(activity, sceneType).apply {
                setOnStageClickListener(InitVideoTaskDialogStageClick(activity, this, creator))
                lifecycle.addObserver(InitVideoTaskDialogObserver())
            }
        }
        // onAppShown reaches the dialog through this field; while it is null, returns to the app
        // are ignored.
        _dialog = dialog
        // Collects in the dialog's scope, so collection ends when the dialog is destroyed.
        dialog.lifecycleScope.launch { collectLeftSeconds(hasExperienceFlow) }
        dialog.showSuperRedInfo(info)
        dialog.showDialog()
    }

    /** 保存红包信息，并按它刷新剩余秒数 */
    internal fun updateSuperRedInfo(info: SuperRedInfo) {
        _redInfo = info
        _leftSecondsFlow.value = leftSecondsUI
    }

    /** 播放视频广告；没有视频 Delegate 时不做任何事 */
    internal fun showSuperRedVideoAd(activity: FragmentActivity, dialog: ISuperRedVideoTaskDialog, info: SuperRedInfo) {
        // With no config or no video delegate it returns silently, so the dialog stays in its
        // current stage.
        val config = config ?: return
        val delegate = config.videoAdDelegate ?: return
        // The ad's callbacks come after this launch ends: they run in the dialog's scope.
        val scope = dialog.lifecycleScope
        scope.launch {
            scope.showSuperRedVideoAd(info, activity, delegate, config, dialog)
        }
    }

    internal fun experienceInstalledApp(activity: FragmentActivity, dialog: ISuperRedPrimaryDialog, info: SuperRedInfo) {
        dialog.lifecycleScope.launch { experienceInstalledAppBody(info, dialog, activity) }
    }

    internal fun receiveReward(dialog: ISuperRedVideoTaskDialog, info: SuperRedInfo, creator: SuperRedPrimaryDialogCreator) {
        // Like the other steps, this runs in the dialog's scope and is cancelled if the dialog
        // goes away midway.
        dialog.lifecycleScope.launch { superRedSdkReceiveReward(info, creator, dialog) }
    }

    /** 红包结束：停止查询新安装的 APP 并关闭 Dialog */
    internal fun completeSuperRed(dialog: IDialog) {
        // Cancelled and cleared before dismissing; with no job running, only the dismiss happens.
        observeJob?.cancel()
        observeJob = null
        dialog.dismissDialog()
    }

    /**
     * 退出确认，选项为 [ExitConfirmOptionEnum] 全部，预选 [selectedOption]
     */
    internal fun showExitConfirmDialog(
        activity: FragmentActivity,
        dialog: ISuperRedPrimaryDialog,
        creator: SuperRedPrimaryDialogCreator,
        selectedOption: ExitConfirmOptionEnum? = null
    ) {
        creator.createExitConfirmDialog(activity).apply {
            setCommitCallback(superRedSdkExitConfirmOption(this, activity, dialog, creator))
            // All three options are passed in declaration order: CANCEL, CHANGE, EXIT.
            showOptionsList(ExitConfirmOptionEnum.entries, selectedOption)
            showDialog()
        }
    }

    /** 换成普通视频任务，成功后以新信息重新打开红包 */
    internal fun changeSuperRedFlag(
        activity: FragmentActivity,
        dialog: ISuperRedPrimaryDialog,
        exitDialog: ISuperRedExitConfirmDialog,
        creator: SuperRedPrimaryDialogCreator
    ) {
        // Does nothing until a red packet has been shown.
        val info = _redInfo ?: return
        // The activity's scope: the primary dialog is closed on the way.
        activity.lifecycleScope.launch {
            changeSuperRedFlagBody(info, exitDialog, dialog, activity, creator)
        }
    }

    /**
     * 每秒查询一次 APP 列表（首次为基准），发现新安装的 APP 时记下并更新阶段
     */
    internal fun startObserveAppCount(activity: FragmentActivity, dialog: ISuperRedVideoTaskDialog, info: SuperRedInfo) {
        // Only one observation runs at a time. A new runner each time means an earlier
        // observation's first query is never reused here.
        observeJob?.cancel()
        val runner = AppCountQueryRunner()
        observeJob = dialog.lifecycleScope.launch {
            // Empty results are not stored, so apps found on an earlier tick stay recorded. A tick
            // that finds one app replaces the list under info.id.
            timer(1000).map { runner.startQuery(activity) }
                .onEach { if (it.isNotEmpty()) installAppArray.put(info.id, it) }
                .collectAppCount(dialog, info)
        }
    }

    override fun onAppHidden(activity: Activity) {
        // Only the EXPERIENCE stage records a hide time. Leaving the app in any other stage keeps
        // it 0, so the matching onAppShown adds nothing.
        if (_redInfo?.stage == SuperRedStage.EXPERIENCE) {
            hiddenTimestamp = System.currentTimeMillis()
        }
    }

    /** 回到本 APP：累计体验时长，体验够了就更新阶段 */
    override fun onAppShown(activity: Activity) {
        val info = _redInfo ?: return
        val dialog = _dialog ?: return
        if (info.stage != SuperRedStage.EXPERIENCE || hiddenTimestamp == 0L) return
        // Each trip away is truncated to whole seconds on its own. A 25.4 s trip adds 25, and two
        // 1.9 s trips add 2, not 3.
        hasExperienceFlow.value += ((System.currentTimeMillis() - hiddenTimestamp) / 1000).toInt()
        // Reset so a second onAppShown without a hide in between adds nothing.
        hiddenTimestamp = 0
        // While time is left, the stage stays as it is until a later return completes it.
        if (leftSecondsUI > 0) return
        dialog.lifecycleScope.launch { superRedSdkOnApplicationShown(info, dialog) }
    }
}
