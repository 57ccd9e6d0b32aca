/*
 * Refetches the red-packet stage through the SDK delegate; when a non-null result comes back, it
 * shows it and resets the SDK's tracking fields, otherwise nothing changes.
 */
package com.yb.red.core

import com.yb.red.bean.SuperRedInfo
import com.yb.red.interfaces.ISuperRedVideoTaskDialog

/**
 * 更新红包信息并显示
 * @param [info] 红包信息
 * @param [dialog] 视频任务 Dialog 接口实现者
 */
internal suspend fun updateRedInfoStage(info: SuperRedInfo, dialog: ISuperRedVideoTaskDialog) {
    // 重新获取红包信息
    SuperRedSdk.redInfoDelegate?.updateStage(info, SuperRedSdk.remark)?.let {
        // 更新目前正在展示的红包信息
        SuperRedSdk.updateSuperRedInfo(it)
        dialog.showSuperRedInfo(it)
        SuperRedSdk.hasExperienceFlow.value = 0
        SuperRedSdk.hiddenTimestamp = 0
        // Cancel before clearing, so the old job does not keep running.
        SuperRedSdk.observeJob?.cancel()
        SuperRedSdk.observeJob = null
    }
}
