/*
 * Reads the package name from AppContext's application, so AppContext.init must run first.
 */
package app

object AppUtils {
    @JvmStatic
    fun getPackageName(): String = AppContext.get().packageName
}
