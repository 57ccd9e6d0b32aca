/*
 * Looks up the host's AdSdkConfig service on the first read of config and keeps that one instance.
 */
package ads.callback

import router.ServiceHub

/**
 * Holds the host's AdSdkConfig service.
 */
object AdConfigManager {
    val config: AdSdkConfig by lazy { ServiceHub.provider(AdSdkConfig::class.java).get() }
}
