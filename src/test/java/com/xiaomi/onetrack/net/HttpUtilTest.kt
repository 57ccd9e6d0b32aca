/*
 * Checks HttpUtil's parameter signing and its request helpers. The helpers are tested against a
 * throwaway HttpServer on a free loopback port that counts every request it serves.
 */
package com.xiaomi.onetrack.net

import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class HttpUtilTest {
    private fun md5(text: String) =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    /**
     * Pairs are sorted by key, an empty key is skipped and a null value is written as null:
     * c→null, b→2, a→1 become a1b2cnull before digesting; a null map digests empty input.
     */
    @Test
    fun signParamsDigestsKeySortedPairsSkippingEmptyKeys() {
        // The signing secret is a hidden string, which stays hidden (empty).
        assertEquals(md5("a1b2cnull"), HttpUtil.signParams(linkedMapOf("c" to null, "b" to "2", "" to "x", "a" to "1")))
        assertEquals(md5(""), HttpUtil.signParams(null))
    }

    @Test
    fun requestsWhoseHiddenMethodNameStaysHiddenReachNoServer() {
        val hits = AtomicInteger()
        // Port 0 lets the system choose a free port, read back through server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { hits.incrementAndGet(); it.sendResponseHeaders(200, -1); it.close() }
            start()
        }
        try {
            val url = "http://127.0.0.1:${server.address.port}/track"
            assertNull(HttpUtil.get(url, mapOf("a" to "1")))
            assertNull(HttpUtil.post(url, mapOf("a" to "1")))
            assertNull(HttpUtil.postBytes(url, byteArrayOf(1, 2)))
            assertTrue(HttpUtil.isUrlAvailable(""))
            // All three helpers return null and the counter stays 0, so no request arrived;
            // isUrlAvailable of an empty URL still answers true.
            assertEquals(0, hits.get())
        } finally {
            server.stop(0)
        }
    }
}
