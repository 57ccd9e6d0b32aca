/*
 * Emits a tick counter that starts at 0, waiting interval milliseconds between ticks.
 */
package com.misano.lib.flow

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun timer(interval: Long): Flow<Int> {
    /**
    以下是一个使用Flow实现的计时器示例：
     */
    return flow {
        var count = 0
        // The loop never ends on its own, so the collector must cancel the flow.
        while (true) {
            emit(count)
            delay(interval)
            count++
        }
    }
}
