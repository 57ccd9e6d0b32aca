/*
 * Collects only while the owner's lifecycle is active enough, and stops the caller's job after the
 * first value, so block runs once.
 */
package com.misano.lib.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.internal.Ref

suspend fun Flow<Any?>.collectOnlyOnce(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    block: (Any?) -> Unit,
    job: Ref.ObjectRef<Job?>
) {
    flowWithLifecycle(owner.lifecycle, minActiveState).collect {
        block(it)
        // 收到第一个值后取消收集
        job.element?.cancel()
        job.element = null
    }
}
