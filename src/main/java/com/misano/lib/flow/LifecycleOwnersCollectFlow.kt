/*
 * Suspends while collecting the flow into the given collector, with no lifecycle filtering.
 */
package com.misano.lib.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class LifecycleOwnersCollectFlow<T>(private val flow: Flow<T>, private val collector: FlowCollector<T>) {

    suspend operator fun invoke() {
                flow.collect(collector)
    }

}
