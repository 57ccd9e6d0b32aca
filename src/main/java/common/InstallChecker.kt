/*
 * Keeps the install id and version from the last call in shared preferences and compares each new
 * pair against them.
 */
package common

import com.yb.adx.util.SharedPreferencesUtil

/**
 * Tells whether the app runs as the same install and version as on its previous start.
 */
object InstallChecker {
    /** Compares with the pair kept by the previous call, then keeps this one. */
    fun isSame(installId: String, version: String): Boolean {
        val same = SharedPreferencesUtil.getString("KEY_INSTALL_ID") == installId &&
                SharedPreferencesUtil.getString("KEY_INSTALL_VERSION") == version
        // Written even on a mismatch, so a second identical call returns true.
        SharedPreferencesUtil.putString("KEY_INSTALL_ID", installId)
        SharedPreferencesUtil.putString("KEY_INSTALL_VERSION", version)
        return same
    }
}
