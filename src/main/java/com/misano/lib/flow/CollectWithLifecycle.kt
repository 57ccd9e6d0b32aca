/*
 * Passes each value to block only while the owner's lifecycle is at least minActiveState, and
 * restarts collection when it returns there.
 */
package com.misano.lib.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun Flow<Any?>.collect(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    block: (Any?) -> Unit
) {
    flowWithLifecycle(owner.lifecycle, minActiveState).collect {
        block(it)
    }
}
