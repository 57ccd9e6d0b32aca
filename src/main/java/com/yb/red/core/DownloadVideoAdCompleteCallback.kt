/*
 * Marks the ad as shown and then, in the given scope, runs the clicked step only when a download
 * click happened. The not-clicked step runs after it in every case. hasClick is fresh on each
 * call, so an earlier invocation leaves no click behind.
 */
package com.yb.red.core

import androidx.fragment.app.FragmentActivity
import com.yb.red.bean.SuperRedConfig
import com.yb.red.bean.SuperRedInfo
import com.yb.red.interfaces.ISuperRedVideoTaskDialog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 下载 APP 的视频广告播放结束，参数为视频中是否点击了下载
 */
internal class DownloadVideoAdCompleteCallback(
    private val showAdFlag: Ref.BooleanRef,
    private val config: SuperRedConfig,
    private val scope: CoroutineScope,
    private val activity: FragmentActivity,
    private val info: SuperRedInfo,
    private val dialog: ISuperRedVideoTaskDialog
) : (Boolean) -> Unit {
    override fun invoke(clicked: Boolean) {
        // Set before anything else, so a fail callback holding the same Ref returns early from now
        // on.
        showAdFlag.element = true
        val hasClick = Ref.BooleanRef()
        scope.launch {
            if (clicked) {
                superRedSdkVideoAdClicked(hasClick, info, activity, dialog)
            }
            // Skips by itself once a click was recorded.
            superRedSdkVideoAdNotClicked(hasClick, config, activity, dialog, info)
        }
    }
}
