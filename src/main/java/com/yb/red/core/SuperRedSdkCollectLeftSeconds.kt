package com.yb.red.core

import kotlinx.coroutines.flow.c_2

/**
 * Each emission refreshes SuperRedSdk._leftSecondsFlow through a LeftSecondsCollector.
 */
internal suspend fun <T> SuperRedSdk.collectLeftSeconds(flow:c_2<T>) {
    flow.collect(LeftSecondsCollector())
}
