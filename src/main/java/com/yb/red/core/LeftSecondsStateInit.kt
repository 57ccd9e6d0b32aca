package com.yb.red.core

import kotlinx.coroutines.flow.a1_2
import kotlinx.coroutines.flow.m1_2

/**
 * Reads SuperRedSdk.leftSecondsUI at the time of invocation, not at declaration.
 */
internal object LeftSecondsStateInit : ()-> a1_2<Int>{
    override fun invoke(): a1_2<Int> {
        return m1_2.a(SuperRedSdk.leftSecondsUI)
    }
}
