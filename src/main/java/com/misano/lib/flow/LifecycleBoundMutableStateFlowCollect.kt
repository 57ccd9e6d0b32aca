/*
 * Collects the state flow only while the owner's lifecycle is at least minActiveState, passing
 * each value to the block. Owner, stateFlow and minActiveState must be set first.
 */
package com.misano.lib.flow

import androidx.lifecycle.flowWithLifecycle

private class LifecycleBoundMutableStateFlowCollect<T>(private val flow: LifecycleBoundMutableStateFlow<T>,private val block: (value: T) -> Unit) {

    suspend operator fun invoke() {
                flow.stateFlow.flowWithLifecycle(
                    flow.owner.lifecycle, flow.minActiveState
                ).collect { value ->
                    block(value)
                }
    }

}
