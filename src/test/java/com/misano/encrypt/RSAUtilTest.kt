/*
 * Checks that RSAUtil.encrypt, using a public key registered by name, yields Base64 text that a
 * JCE RSA/ECB/PKCS1Padding cipher holding the private half decrypts. It checks this for a single
 * call and for concurrent calls.
 */
package com.misano.encrypt

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import java.util.concurrent.Executors
import org.robolectric.RobolectricTestRunner
import java.security.KeyPairGenerator
import java.util.Base64
import javax.crypto.Cipher

@RunWith(RobolectricTestRunner::class)
class RSAUtilTest {

    @Test
    fun encryptsWithTheAddedPublicKeySoThePrivateHalfDecrypts() {
        // A fresh 2048-bit pair per test, so no key carries over between tests.
        val pair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        // Registered as Base64 of the key's X.509 encoding.
        RSAUtil.addPublicKey("test", Base64.getEncoder().encodeToString(pair.public.encoded))

        val encrypted = RSAUtil.encrypt("test", "{\"deviceId\":\"abc\"}")

        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, pair.private) }
        // The basic decoder rejects line breaks and URL-safe characters, so encrypt must emit
        // plain, unwrapped Base64.
        assertEquals("{\"deviceId\":\"abc\"}", String(cipher.doFinal(Base64.getDecoder().decode(encrypted))))
    }

    @Test
    fun threadsEncryptingAtOnceEachGetTextThePrivateHalfDecrypts() {
        val pair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        RSAUtil.addPublicKey("shared", Base64.getEncoder().encodeToString(pair.public.encoded))
        val pool = Executors.newFixedThreadPool(8)
        // 400 tasks on 8 threads make the calls overlap; distinct texts expose any mix-up between
        // them.
        val results = (0 until 400).map { i -> pool.submit<String> { RSAUtil.encrypt("shared", "device-$i") } }

        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, pair.private) }
        results.forEachIndexed { i, it -> assertEquals("device-$i", String(cipher.doFinal(Base64.getDecoder().decode(it.get())))) }
        pool.shutdown()
    }
}
