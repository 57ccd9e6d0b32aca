package com.yb.red.core

import android.util.Log

import com.yb.red.bean.SuperRedInfo
import com.yb.red.constant.debuggable
import com.yb.red.interfaces.ISuperRedVideoTaskDialog
import com.yb.red.interfaces.updateInfoRemainVideoNum

suspend fun superRedSdkVideoAdPlayed(
    dialog: ISuperRedVideoTaskDialog,
    reInfo: SuperRedInfo
) {
    if (debuggable) {
        Log.d("SuperRed", "视频广告播放完成")
    }
    // Only refreshes the remaining video count; the stage is not changed here.
    dialog.updateInfoRemainVideoNum(reInfo)
}
