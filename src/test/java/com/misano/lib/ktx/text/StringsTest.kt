/*
 * Pins toMD5 to fixed lowercase hex digests and to MD5Util, and pins fromJson to return null on
 * bad input.
 */
package com.misano.lib.ktx.text

import com.google.gson.reflect.TypeToken
import com.prinotro.cgdzz.MD5Util
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class StringsTest {

    @Test
    fun toMD5GivesThirtyTwoLowercaseHexDigitsLikeMD5Util() {
        assertEquals("b10a8db164e0754105b7a99be72e3fe5", "Hello World".toMD5())
        // The digest of "a" starts with the byte 0x0c, so the padding matters.
        assertEquals(MD5Util.toMD5("a"), "a".toMD5())
        // MD5Util is pinned too, so the two cannot drift together.
        assertEquals("0cc175b9c0f1b6a831c399e269772661", MD5Util.toMD5("a"))
    }

    @Test
    fun fromJsonParsesOrReturnsNull() {
        // An anonymous TypeToken subclass keeps the generic map type.
        val map = "{\"a\":1}".fromJson(object : TypeToken<Map<String, Int>>() {})
        assertEquals(mapOf("a" to 1), map)
        // Unparseable text yields null rather than throwing.
        assertNull("not json".fromJson(object : TypeToken<Map<String, Int>>() {}))
    }
}
