/*
 * Counts up once per second, from 0 through seconds inclusive.
 */
package com.misano.lib.flow

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun timerUp(seconds: Int): Flow<Int> {
    return flow {
        var i = 0
        // timerUp(2) emits 0, 1, 2, so seconds plus one values in all.
        while (i <= seconds) {
            emit(i)
            i++
            delay(1000)
        }
    }
}
