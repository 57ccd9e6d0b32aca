/*
 * Missing keys read as false for booleans and null for strings. Writes use apply, so they reach
 * memory at once and disk later.
 */
package com.yb.adx.util

import android.content.Context
import android.content.SharedPreferences
import app.AppContext

/**
 * The ad SDK's own preferences file.
 */
object SharedPreferencesUtil {
    private val prefs: SharedPreferences
        get() = AppContext.get().getSharedPreferences("adx_sdk", Context.MODE_PRIVATE)

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)

    fun putString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    fun getString(key: String): String? = prefs.getString(key, null)
}
