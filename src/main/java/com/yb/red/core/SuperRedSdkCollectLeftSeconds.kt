/*
 * Suspends while collecting the given flow, refreshing the countdown state on each emission.
 */
package com.yb.red.core

import kotlinx.coroutines.flow.Flow

internal suspend fun <T> SuperRedSdk.collectLeftSeconds(flow:Flow<T>) {
    flow.collect(LeftSecondsCollector())
}
