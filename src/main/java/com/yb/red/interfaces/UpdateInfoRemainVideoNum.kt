/*
 * Counts one watched video off the red packet info, then saves and shows it.
 */
package com.yb.red.interfaces

import com.yb.red.bean.SuperRedInfo
import com.yb.red.core.SuperRedSdk

/**
 * 看完一个视频，剩余视频数减一并展示（阶段不变）
 */
fun ISuperRedVideoTaskDialog.updateInfoRemainVideoNum(info: SuperRedInfo) {
    // Clamped, so a count of 0 stays 0.
    val newInfo = info.copy(remainVideoNum = (info.remainVideoNum - 1).coerceAtLeast(0))
    SuperRedSdk.updateSuperRedInfo(newInfo)
    showSuperRedInfo(newInfo)
}
