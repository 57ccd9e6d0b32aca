/*
 * Counts the video as soon as playback starts, by running superRedSdkVideoAdPlayed in the dialog's
 * lifecycleScope. If the dialog is already destroyed, nothing is counted.
 */
package com.yb.red.core

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.yb.red.bean.SuperRedConfig
import com.yb.red.bean.SuperRedInfo
import com.yb.red.interfaces.ISuperRedVideoTaskDialog
import kotlinx.coroutines.launch

/**
 * 下载 APP 的视频广告开始播放：计为看了一个视频
 */
internal class DownloadVideoAdStartCallback(
    private val config: SuperRedConfig,
    private val info: SuperRedInfo,
    private val activity: FragmentActivity,
    private val dialog: ISuperRedVideoTaskDialog
) : () -> Unit {
    override fun invoke() {
        dialog.lifecycleScope.launch {
            superRedSdkVideoAdPlayed(dialog, info)
        }
    }
}
