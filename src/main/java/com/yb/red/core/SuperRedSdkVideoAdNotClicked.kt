/*
 * Reacts to the video ad finishing without a click while the packet is still in the VIDEO_AD
 * stage. It asks the config's delegate whether to retry and replays the ad if so. With no
 * delegate, it only shows a debug toast.
 */
package com.yb.red.core

import android.util.Log

import androidx.fragment.app.FragmentActivity

import com.yb.red.bean.SuperRedConfig
import com.yb.red.bean.SuperRedInfo
import com.yb.red.constant.SuperRedStage
import com.yb.red.constant.debuggable
import com.yb.red.interfaces.ISuperRedVideoTaskDialog

import kotlin.jvm.internal.Ref

import com.yb.red.ktx.showDebugToast

suspend fun superRedSdkVideoAdNotClicked(
    hasClick: Ref.BooleanRef,
    config: SuperRedConfig,
    activity: FragmentActivity,
    dialog: ISuperRedVideoTaskDialog,
    redInfo: SuperRedInfo,
) {
    if (debuggable) {
        Log.d(
            "SuperRed",
            "视频广告播放完成，信息状态：" + SuperRedSdk._redInfo?.stage.toString()
        )
    }
    // There is nothing to prompt if a click was already recorded in hasClick or the stage has
    // moved on.
    if (SuperRedSdk._redInfo?.stage != SuperRedStage.VIDEO_AD || hasClick.element) {
        return
    }
    val onVideoAdNotClickedDelegate = config.videoAdNotClickDelegate
    if (onVideoAdNotClickedDelegate == null) {
        "请点击视频中的下载体验,马上就可以领奖了哦".showDebugToast()
        return
    }
    val isClickAgain = onVideoAdNotClickedDelegate(
        activity,
        redInfo.sceneType
    )
    // A true result replays the ad for the same redInfo.
    if (isClickAgain) {
        SuperRedSdk.showSuperRedVideoAd(activity, dialog, redInfo)
    }
}
