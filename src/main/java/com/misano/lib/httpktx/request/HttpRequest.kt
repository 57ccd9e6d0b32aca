/*
 * Defines a suspending contract that runs a call, reports it through optional hooks and returns a
 * Result.
 */
package com.misano.lib.httpktx.request

import kotlinx.coroutines.CoroutineScope

interface HttpRequest {

    /**
     * T is bounded to Any, so a successful call cannot yield a null value.
     */
    suspend fun <T : Any> request(
        onStart: () -> Unit = {},
        onFinish: () -> Unit = {},
        call: suspend CoroutineScope.() -> T,
        onError: suspend (Throwable) -> Unit = {},
        onResult: suspend (Result<T>) -> Unit = {},
    ): Result<T>
}
