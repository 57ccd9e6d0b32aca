/*
 * Builds a countdown flow that emits whole seconds, one second apart.
 */
package com.misano.lib.flow

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 使用Flow实现倒计时，每秒发射一次剩余秒数，直到0
 * seconds 秒数
 */
fun timerDown(seconds: Int): Flow<Int> {
    return flow {
        var i: Int = seconds
        // timerDown(3) emits 3, 2, 1, 0, then waits one more second and completes; a negative
        // start emits nothing.
        while (i >= 0) {
            emit(i)
            i--
            delay(1000)
        }
    }
}
