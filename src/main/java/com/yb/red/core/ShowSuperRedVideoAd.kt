/*
 * Shows the reward video for a red packet, branching on its flag: plain packets use the normal
 * video ad, while download-app packets first request permission and then show the download ad with
 * start, fail and complete callbacks.
 */
package com.yb.red.core

import androidx.fragment.app.FragmentActivity
import com.yb.red.bean.SuperRedConfig
import com.yb.red.bean.SuperRedInfo
import com.yb.red.constant.SuperRedFlagEnum
import com.yb.red.interfaces.ISuperRedVideoTaskDialog
import com.yb.red.interfaces.SuperRedVideoAdDelegate
import com.yb.red.util.AppCountQueryRunner
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * 展示视频广告
 * @param [config] 红包配置
 * @param [info] 红包信息
 * @param [activity] FragmentActivity 用于申请权限
 * @param [delegate] 开发者集成好的广告视频 Delegate
 * @param [dialog] 视频任务 Dialog 接口实现者
 */
internal suspend fun CoroutineScope.showSuperRedVideoAd(
    info: SuperRedInfo,
    activity: FragmentActivity,
    delegate: SuperRedVideoAdDelegate,
    config: SuperRedConfig,
    dialog: ISuperRedVideoTaskDialog
) {
    if (info.flag != SuperRedFlagEnum.DOWNLOAD_APP) {
        // 普通广告视频
        delegate.showVideoAd(activity, info, ShowVideoAdRewardCallback(dialog, info))
        return
    }
    // 标识是否已经展示了广告
    val showAdFlag = Ref.BooleanRef()
    // 下载 APP 的逻辑，先申请权限
    AppCountQueryRunner().requestPermission(activity)
    // The fail and complete callbacks share one BooleanRef, so a change made by either is visible
    // to the other; only the complete callback receives this coroutine scope.
    delegate.showDownloadVideoAd(
        activity, info,
        DownloadVideoAdStartCallback(config, info, activity, dialog),
        DownloadVideoAdFailCallback(showAdFlag, info, activity, dialog),
        DownloadVideoAdCompleteCallback(showAdFlag, config, this, activity, info, dialog)
    )
}
