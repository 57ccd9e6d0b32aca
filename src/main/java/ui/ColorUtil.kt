/*
 * Wraps Color.parseColor, which throws IllegalArgumentException on unknown input.
 */
package ui

import android.graphics.Color

object ColorUtil {
    /** "#RRGGBB" or "#AARRGGBB" to a color int. */
    @JvmStatic
    fun parseColor(color: String): Int = Color.parseColor(color)
}
