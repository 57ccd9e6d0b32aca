package com.yb.red.core

import com.yb.red.bean.SuperRedInfo
import com.yb.red.interfaces.ISuperRedVideoTaskDialog
import kotlinx.coroutines.flow.Flow

/**
 * 收集 APP 包名集合，集合不为空时更新红包信息
 * @param [dialog] 视频任务 Dialog 接口实现者
 * @param [info] 红包信息
 */
internal suspend fun <T> Flow<T>.collectAppCount(
    dialog: ISuperRedVideoTaskDialog,
    info: SuperRedInfo
) {
    // Suspends until the flow completes; every non-empty emission launches its own stage update.
    collect(AppCountCollector(dialog, info))
}
