/*
 * Runs network work through one OkHttpClient. request wraps any suspend call with start, error,
 * result and finish callbacks and returns a Result. downloadInner uses request to fetch a URL and
 * stream the body into a file. The callbacks run in the caller's coroutine context; only the call
 * itself and the file copy move to Dispatchers.IO.
 */
package com.misano.lib.httpktx.request

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

class DownloaderImpl(private val client: OkHttpClient = OkHttpClient()) : HttpRequest {

    /** Runs call on the IO dispatcher between onStart and onFinish; a failure goes to onError. */
    override suspend fun <T : Any> request(
        onStart: () -> Unit,
        onFinish: () -> Unit,
        call: suspend CoroutineScope.() -> T,
        onError: suspend (Throwable) -> Unit,
        onResult: suspend (Result<T>) -> Unit,
    ): Result<T> {
        onStart()
        val result = try {
            Result.success(withContext(Dispatchers.IO) { call() })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            onError(e)
            Result.failure(e)
        }
        onResult(result)
        onFinish()
        return result
    }

    /** Downloads url into outputPath (making its folder) and returns the file; a non-2xx answer throws. */
    suspend fun downloadInner(url: String, outputPath: String): File {
        // getOrThrow turns a failed Result back into an exception for the caller.
        val response = request(call = downloadCall(client, Request.Builder().url(url).build())).getOrThrow()
        // use closes the response, and with it the body, on every path, including a failed status
        // check.
        return response.use {
            if (!it.isSuccessful) throw IOException("HTTP ${it.code} for $url")
            withContext(Dispatchers.IO) {
                val file = File(outputPath)
                // mkdirs creates any missing folders. An existing file at outputPath is truncated
                // and overwritten.
                file.parentFile?.mkdirs()
                // The body is copied as a stream, so a large download is never held whole in
                // memory.
                it.body!!.byteStream().use { input -> file.outputStream().use { out -> input.copyTo(out) } }
                file
            }
        }
    }
}
