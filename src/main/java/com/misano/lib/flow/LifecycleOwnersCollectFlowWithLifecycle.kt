/*
 * Collects the flow into the collector only while the owner's lifecycle is at least
 * minActiveState. flowWithLifecycle cancels collection below that state and restarts it upstream
 * on re-entry.
 */
package com.misano.lib.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class LifecycleOwnersCollectFlowWithLifecycle<T>(
    private val flow: Flow<T>,
    private val owner: LifecycleOwner,
    private val minActiveState: Lifecycle.State,
    private val collector: FlowCollector<T>
) {

    suspend operator fun invoke() {
                flow.flowWithLifecycle(owner.lifecycle,minActiveState).collect(collector)
    }

}
