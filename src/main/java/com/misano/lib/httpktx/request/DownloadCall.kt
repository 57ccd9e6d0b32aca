/*
 * Wraps an OkHttp request in a suspend lambda that runs it blocking and returns the raw Response.
 */
package com.misano.lib.httpktx.request

import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

internal fun downloadCall(
    client: OkHttpClient,
    request: Request
): suspend CoroutineScope.() -> Response {
    return { client.newCall(request).execute() }
}
