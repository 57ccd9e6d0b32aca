/*
 * Counts down milliseconds in steps of 1000, one step per second.
 */
package com.misano.lib.flow

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun timerDown(milliseconds: Long): Flow<Long?> {
    return flow {
        var i: Long = milliseconds
        // timerDown(2500) emits 2500, 1500, 500 and ends without ever emitting 0.
        while (i >= 0) {
            emit(i)
            i-= 1000

            delay(1000)
        }
    }
}
