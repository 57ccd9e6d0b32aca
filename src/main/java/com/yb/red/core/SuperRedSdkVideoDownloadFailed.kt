/*
 * Logs a failed download-style video. It then lets the primary dialog creator decide, from the
 * info, code and message, whether to offer the exit-confirm dialog.
 */
package com.yb.red.core

import android.util.Log

import androidx.fragment.app.FragmentActivity

import com.yb.red.bean.SuperRedConfig
import com.yb.red.bean.SuperRedInfo
import com.yb.red.constant.ExitConfirmOptionEnum
import com.yb.red.constant.debuggable
import com.yb.red.interfaces.ISuperRedPrimaryDialog
import com.yb.red.interfaces.ISuperRedVideoTaskDialog

suspend fun superRedSdkVideoDownloadFailed(
    config: SuperRedConfig,
    redInfo: SuperRedInfo,
    activity: FragmentActivity,
    primaryDialog: ISuperRedVideoTaskDialog,
    code: String,
    msg: String,
) {
    if (debuggable) {
        Log.w("SuperRed", "下载完成方式视频播放失败，code=$code, msg=$msg")
    }
    // Without a creator there is no one to ask, so the failure is only logged.
    val creator = config.primaryDialogCreator
        ?: return
    // A false answer leaves the task dialog as it is.
    if (creator.showExitConfirmWhenDownloadVideoFailed(redInfo, code, msg)) {
        SuperRedSdk.showExitConfirmDialog(
            activity,
            primaryDialog as ISuperRedPrimaryDialog,
            creator,
            ExitConfirmOptionEnum.CHANGE
        )
    }
}
