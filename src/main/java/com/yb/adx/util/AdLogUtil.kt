/*
 * The getter reads the config on each check, so a change in it applies to the next log line.
 */
package com.yb.adx.util

import ads.callback.AdConfigManager

/**
 * Whether the ad SDK writes its log lines, as the host's config says.
 */
object AdLogUtil {
    val isEnabled: Boolean
        get() = AdConfigManager.config.logEnabled
}
