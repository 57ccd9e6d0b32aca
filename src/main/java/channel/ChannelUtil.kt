/*
 * Reads the build channel from manifest meta-data and the installed version from PackageManager.
 * It also keeps a random install id in private shared preferences.
 */
package channel

import android.content.Context
import android.content.pm.PackageManager
import java.util.UUID

/**
 * The app package's channel and install facts.
 */
object ChannelUtil {
    private const val PREFS = "channel_install"

    /** The channel the package was built for (manifest meta-data CHANNEL), "official" when none. */
    @JvmStatic
    fun getChannel(context: Context): String {
        // getApplicationInfo for the app's own package always finds it. metaData is null when the
        // manifest declares none, which is why the safe call falls back to "official".
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.getString("CHANNEL") ?: "official"
    }

    /** An id made on the first call after install and kept until the app is removed. */
    @JvmStatic
    fun getInstallId(context: Context): String {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // The first call stores a new UUID with apply, which writes to disk in the background.
        // Later calls read the stored value back.
        return prefs.getString("installId", null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString("installId", it).apply() }
    }

    /** The installed package's version, as "versionName-versionCode". */
    @JvmStatic
    fun getInstallVersion(context: Context): String {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        // versionCode is deprecated in favour of longVersionCode. For example, versionName 1.2
        // with code 12 gives "1.2-12".
        @Suppress("DEPRECATION")
        return "${info.versionName}-${info.versionCode}"
    }
}
