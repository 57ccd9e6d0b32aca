/*
 * A new Gson per call turns the list into a JSON array.
 */
package common

import com.google.gson.Gson

/**
 * Writes flow groups ((group key, percentage) pairs) as the JSON that AdSdkCore reads back.
 */
object GroupSerializer {
    fun serialize(groups: List<Any?>): String = Gson().toJson(groups)
}
