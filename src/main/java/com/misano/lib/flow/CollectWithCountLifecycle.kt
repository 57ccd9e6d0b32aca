/*
 * Counts values like the plain counted collector, but values arrive only while the owner's
 * lifecycle is at least minActiveState.
 */
package com.misano.lib.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.internal.Ref

suspend fun Flow<Any?>.collectWithCount(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    count: Ref.IntRef,
    block: (Any?) -> Unit,
    maxCount: Int,
    job: Ref.ObjectRef<Job?>
) {
    // The counter lives in the caller's IntRef, so it keeps its value when collection pauses below
    // minActiveState and later resumes.
    flowWithLifecycle(owner.lifecycle, minActiveState).collect {
        count.element++
        block(it)
        // 达到最大次数后取消收集
        if (count.element >= (maxCount)) {
            job.element?.cancel()
            job.element = null
        }
    }
}
