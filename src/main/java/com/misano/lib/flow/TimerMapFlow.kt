/*
 * Emits map applied to a rising tick count, every interval milliseconds, and never completes.
 */
package com.misano.lib.flow

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun timer(map: (Int) -> Any?, interval: Long): Flow<Any?> {
    return flow {
        var count = 0
        while (true) {
            // map runs once per tick, before each emit.
            emit(map(count))
            delay(interval)
            count++
        }
    }
}
