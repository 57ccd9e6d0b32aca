/*
 * Shifts the local clock by a shared offset. For example, an offset of 2000 makes serverTimeSalt
 * read two seconds ahead of System.currentTimeMillis.
 */
package com.misano.lib.httpktx.util

object HttpServerTimeUtil {
    /** Server clock minus local clock in milliseconds, for whoever learns the server's time. */
    @Volatile
    var offsetMillis: Long = 0L

    /** The server's current time in milliseconds, as text, to salt ids with. */
    @JvmStatic
    fun serverTimeSalt(): String = (System.currentTimeMillis() + offsetMillis).toString()
}
