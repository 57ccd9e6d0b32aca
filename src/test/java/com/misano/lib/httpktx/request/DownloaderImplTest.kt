/*
 * Runs a loopback JDK HttpServer that serves a 20,000-byte body at /sound.mp3 and 404 elsewhere,
 * then checks DownloaderImpl. One attempt writes the body to the given path, a 404 throws
 * IOException and leaves no file, and request runs its callbacks in order.
 */
package com.misano.lib.httpktx.request

import com.misano.lib.retry.RetryScope
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.IOException
import java.net.InetSocketAddress

class DownloaderImplTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Byte values cycle every 256, so a misplaced chunk changes the content.
     */
    private val body = ByteArray(20_000) { it.toByte() }
    /**
     * Port 0 lets the system pick a free port.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val found = exchange.requestURI.path == "/sound.mp3"
            // A length of -1 means no response body.
            exchange.sendResponseHeaders(if (found) 200 else 404, if (found) body.size.toLong() else -1)
            if (found) exchange.responseBody.write(body)
            exchange.close()
        }
        // Started in the constructor; JUnit builds a new instance, and so a new server, for each
        // test.
        start()
    }
    private val base = "http://127.0.0.1:${server.address.port}"

    @After
    fun stop() = server.stop(0)

    @Test
    fun downloadAttemptWritesTheBodyIntoTheOutputPath() = runBlocking {
        // The parent directories a/b do not exist, so the download must create them.
        val out = folder.root.resolve("a/b/sound.mp3").path
        // downloadAttempt returns a function of RetryScope, which is invoked here directly.
        val file = DownloaderImpl().downloadAttempt("$base/sound.mp3", out)(RetryScope(1))
        assertEquals(out, file.path)
        assertArrayEquals(body, file.readBytes())
    }

    @Test
    fun aMissingFileThrowsAndAFailedCallRunsEveryCallback() = runBlocking {
        val downloader = DownloaderImpl()
        val failed = runCatching { downloader.downloadInner("$base/missing", folder.root.resolve("m").path) }
        assertTrue(failed.exceptionOrNull() is IOException)
        assertTrue(!folder.root.resolve("m").exists())

        val calls = mutableListOf<String>()
        val result = downloader.request<String>(
            onStart = { calls += "start" },
            onFinish = { calls += "finish" },
            call = { throw IOException("refused") },
            onError = { calls += "error:${it.message}" },
            onResult = { calls += "result:${it.isFailure}" },
        )
        assertTrue(result.isFailure)
        // onResult sees the failure after onError, and onFinish runs last.
        assertEquals(listOf("start", "error:refused", "result:true", "finish"), calls)
    }
}
