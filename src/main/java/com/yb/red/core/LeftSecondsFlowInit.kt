package com.yb.red.core

import kotlinx.coroutines.flow.e
import kotlinx.coroutines.flow.l1_2

internal object LeftSecondsFlowInit : () -> l1_2<Int> {
    override fun invoke(): l1_2<Int> {
        // Built from SuperRedSdk._leftSecondsFlow, which LeftSecondsCollector keeps updated.
        return e.a(SuperRedSdk._leftSecondsFlow)
    }
}
