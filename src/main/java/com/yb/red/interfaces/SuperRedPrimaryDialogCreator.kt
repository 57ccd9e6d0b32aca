/*
 * Implemented by the integrating app to build the task and exit-confirm dialogs and to decide, per
 * scene type or failed download video, when to close or confirm.
 */
package com.yb.red.interfaces

import androidx.fragment.app.FragmentActivity
import com.yb.red.bean.SuperRedInfo

/**
 * 接入方创建红包的各个 Dialog，并决定各场景下的行为
 */
interface SuperRedPrimaryDialogCreator {
    /** 下载 APP 任务的主 Dialog */
    fun createPrimaryDialog(activity: FragmentActivity, sceneType: Int): ISuperRedPrimaryDialog

    /** 普通视频任务的 Dialog */
    fun createVideoTaskDialog(activity: FragmentActivity, sceneType: Int): ISuperRedVideoTaskDialog

    /**
     * The only factory here that takes no scene type.
     */
    fun createExitConfirmDialog(activity: FragmentActivity): ISuperRedExitConfirmDialog

    /** 领奖成功后是否自动关闭 Dialog */
    fun autoDismissWhenReceiveSuccess(sceneType: Int): Boolean

    /** 下载视频播放失败时是否弹出退出确认（默认选中“换一个”） */
    fun showExitConfirmWhenDownloadVideoFailed(info: SuperRedInfo, code: String, msg: String): Boolean
}
