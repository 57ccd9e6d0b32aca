package com.yb.red.interfaces

import androidx.fragment.app.FragmentActivity
import com.yb.red.bean.SuperRedInfo

/**
 * 开发者集成好的广告视频
 */
interface SuperRedVideoAdDelegate {
    /** 普通视频广告，获得奖励时调用 [onReward] */
    fun showVideoAd(activity: FragmentActivity, info: SuperRedInfo, onReward: () -> Unit)

    /**
     * 下载 APP 的视频广告：开始播放时 [onStart]，失败时 [onFail]（code, msg），
     * 播放结束时 [onComplete]（视频中是否点击了下载）
     */
    fun showDownloadVideoAd(
        activity: FragmentActivity,
        info: SuperRedInfo,
        onStart: () -> Unit,
        onFail: (String, String) -> Unit,
        onComplete: (Boolean) -> Unit
    )
}
