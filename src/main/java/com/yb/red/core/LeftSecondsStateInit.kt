/*
 * Creates the countdown's mutable state, seeded with the SDK's current leftSecondsUI.
 */
package com.yb.red.core

import kotlinx.coroutines.flow.MutableStateFlow

internal object LeftSecondsStateInit : ()-> MutableStateFlow<Int>{
    override fun invoke(): MutableStateFlow<Int> {
        return MutableStateFlow(SuperRedSdk.leftSecondsUI)
    }
}
