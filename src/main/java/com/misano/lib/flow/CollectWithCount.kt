/*
 * Counts each value in a counter the caller shares, and cancels the caller's job once the count
 * reaches maxCount.
 */
package com.misano.lib.flow

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.internal.Ref

suspend fun Flow<Any?>.collectWithCount(
    count: Ref.IntRef,
    block: (Any?) -> Unit,
    maxCount: Int,
    job: Ref.ObjectRef<Job?>
) {
    collect {
        count.element++
        block(it)
        // 达到最大次数后取消收集
        if (count.element >= (maxCount)) {
            job.element?.cancel()
            job.element = null
        }
    }
}
