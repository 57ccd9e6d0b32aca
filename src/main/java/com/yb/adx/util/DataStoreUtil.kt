/*
 * Writes use apply, so the memory copy updates at once and loadString sees it before the disk
 * write finishes. A missing key reads as null.
 */
package com.yb.adx.util

import android.content.Context
import app.AppContext

/**
 * String store of the ad SDK, kept apart from its flags (the flow groups saved per placement id).
 */
object DataStoreUtil {
    private val store
        get() = AppContext.get().getSharedPreferences("adx_data_store", Context.MODE_PRIVATE)

    fun saveString(key: String, value: String) {
        store.edit().putString(key, value).apply()
    }

    fun loadString(key: String): String? = store.getString(key, null)
}
