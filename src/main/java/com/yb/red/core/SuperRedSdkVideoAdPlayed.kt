package com.yb.red.core

import android.util.Log

import com.yb.red.bean.SuperRedInfo
import com.yb.red.constant.SuperRedFlagEnum
import com.yb.red.constant.debuggable
import com.yb.red.interfaces.ISuperRedVideoTaskDialog
import com.yb.red.interfaces.updateInfoRemainVideoNum

suspend fun superRedSdkVideoAdPlayed(
    dialog: ISuperRedVideoTaskDialog,
    redInfo: SuperRedInfo
) {
    if (debuggable) {
        Log.d("SuperRed", "视频广告播放完成")
    }
    dialog.updateInfoRemainVideoNum(redInfo)
    // The last video of a plain video task moves the packet on through the caller's server; the
    // download task moves on through its own callbacks.
    val info = SuperRedSdk._redInfo ?: return
    if (info.flag != SuperRedFlagEnum.DOWNLOAD_APP && info.remainVideoNum == 0) {
        updateRedInfoStage(info, dialog)
    }
}
