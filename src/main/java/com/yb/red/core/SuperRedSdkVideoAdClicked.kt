/*
 * Handles a click on the video ad. It sets the caller's shared flag, then either hands off to
 * app-count observation or advances the stage right away through the delegate.
 */
package com.yb.red.core

import android.util.Log

import androidx.fragment.app.FragmentActivity

import com.yb.red.bean.SuperRedInfo
import com.yb.red.constant.debuggable
import com.yb.red.interfaces.ISuperRedVideoTaskDialog

import kotlin.jvm.internal.Ref

suspend fun superRedSdkVideoAdClicked(
    hasClick: Ref.BooleanRef,
    redInfo: SuperRedInfo,
    activity: FragmentActivity,
    dialog: ISuperRedVideoTaskDialog
) {
    if (debuggable) {
        Log.d("SuperRed", "视频广告有点击行为")
    }
    // This is set before any early return; superRedSdkVideoAdNotClicked returns early whenever
    // this flag is true.
    hasClick.element = true
    //判断是否需要验证应用前后台数量
    if (redInfo.verifyProcess) {
        SuperRedSdk.startObserveAppCount(activity, dialog, redInfo)
        return
    }
    val delegate = SuperRedSdk.redInfoDelegate
        ?: return
    val newRedInfo = delegate.updateStage(redInfo, SuperRedSdk.remark)
        ?: return
    SuperRedSdk.updateSuperRedInfo(newRedInfo)
    dialog.showSuperRedInfo(newRedInfo)
}
