/*
 * Uses each emission only as a tick, copying leftSecondsUI into _leftSecondsFlow.
 */
package com.yb.red.core

import kotlinx.coroutines.flow.FlowCollector

class LeftSecondsCollector<T>:FlowCollector<T>{
    override suspend fun emit(value: T) {
        // The cast throws if an emitted value is not an Int.
        value as Int
        SuperRedSdk._leftSecondsFlow.value = SuperRedSdk.leftSecondsUI

    }
}
