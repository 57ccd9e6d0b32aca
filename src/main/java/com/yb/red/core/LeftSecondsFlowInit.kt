/*
 * Exposes the SDK's mutable countdown state as a read-only StateFlow.
 */
package com.yb.red.core

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.StateFlow

internal object LeftSecondsFlowInit : () -> StateFlow<Int> {
    override fun invoke(): StateFlow<Int> {
        return SuperRedSdk._leftSecondsFlow.asStateFlow()
    }
}
