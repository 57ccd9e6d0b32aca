/*
 * The config is read from SuperRedSdk when the failure arrives, so nothing happens before init.
 * The work runs in the dialog's lifecycleScope and stops if the dialog is destroyed.
 */
package com.yb.red.core

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.yb.red.bean.SuperRedInfo
import com.yb.red.interfaces.ISuperRedVideoTaskDialog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * 下载 APP 的视频广告播放失败（code, msg）；广告已展示过时不再处理
 */
internal class DownloadVideoAdFailCallback(
    private val showAdFlag: Ref.BooleanRef,
    private val info: SuperRedInfo,
    private val activity: FragmentActivity,
    private val dialog: ISuperRedVideoTaskDialog
) : (String, String) -> Unit {
    override fun invoke(code: String, msg: String) {
        if (showAdFlag.element) return
        val config = SuperRedSdk.config ?: return
        dialog.lifecycleScope.launch {
            superRedSdkVideoDownloadFailed(config, info, activity, dialog, code, msg)
        }
    }
}
