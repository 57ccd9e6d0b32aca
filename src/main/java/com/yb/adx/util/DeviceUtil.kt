/*
 * Ids are cached in memory after the first read, and loadDeviceInfo warms both caches on the IO
 * dispatcher.
 */
package com.yb.adx.util

import android.annotation.SuppressLint
import android.provider.Settings
import app.AppContext
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The device ids the ad SDK reports: its own id, made once and kept, and the Android id.
 */
object DeviceUtil {
    private var deviceId: String? = null
    private var androidId: String? = null

    suspend fun loadDeviceInfo() = withContext(Dispatchers.IO) {
        deviceId()
        androidId()
    }

    /**
     * The lookup order is memory, then the stored KEY_DEVICE_ID, then a new random UUID that is
     * saved. The method is synchronized so two first callers cannot create different ids.
     */
    @Synchronized
    fun deviceId(): String = deviceId ?: (SharedPreferencesUtil.getString("KEY_DEVICE_ID")
        ?: UUID.randomUUID().toString().also { SharedPreferencesUtil.putString("KEY_DEVICE_ID", it) })
        .also { deviceId = it }

    /**
     * A null from Settings is cached as "", so the id is not queried again.
     */
    @SuppressLint("HardwareIds")
    @Synchronized
    fun androidId(): String = androidId ?: (Settings.Secure.getString(AppContext.get().contentResolver, Settings.Secure.ANDROID_ID) ?: "")
        .also { androidId = it }
}
