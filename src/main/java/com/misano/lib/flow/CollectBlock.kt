/*
 * Forwards every value the flow emits to the given block, in emission order.
 */
package com.misano.lib.flow

import kotlinx.coroutines.flow.Flow

suspend fun Flow<Any?>.collect(block: (Any?) -> Unit) {
    collect {
        block(it)
    }
}
