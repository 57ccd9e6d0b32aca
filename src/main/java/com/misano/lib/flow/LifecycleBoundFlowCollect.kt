/*
 * Suspends while collecting the wrapper's flow and passes each value to the block.
 */
package com.misano.lib.flow

private class LifecycleBoundFlowCollect<T>(private val flow: LifecycleBoundFlow<T>,private val block: (value: T) -> Unit) {

    suspend operator fun invoke(){
                flow.flow.collect { value ->
                    block(value)
                }
    }

}
