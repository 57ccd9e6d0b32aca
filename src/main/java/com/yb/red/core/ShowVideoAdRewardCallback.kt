/*
 * Runs the same played step as the download task, but only once the reward arrives, not at the
 * start of playback.
 */
package com.yb.red.core

import androidx.lifecycle.lifecycleScope
import com.yb.red.bean.SuperRedInfo
import com.yb.red.interfaces.ISuperRedVideoTaskDialog
import kotlinx.coroutines.launch

/**
 * 普通视频广告获得奖励
 */
internal class ShowVideoAdRewardCallback(
    private val dialog: ISuperRedVideoTaskDialog,
    private val info: SuperRedInfo
) : () -> Unit {
    override fun invoke() {
        dialog.lifecycleScope.launch {
            superRedSdkVideoAdPlayed(dialog, info)
        }
    }
}
