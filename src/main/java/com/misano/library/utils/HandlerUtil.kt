/*
 * Hands out one main-looper Handler, created on the first request. Work posted to it from any
 * thread runs on the UI thread.
 */
package com.misano.library.utils

import android.os.Handler
import android.os.Looper

/** One handler on the main looper, shared by everyone who posts to the UI thread. */
object HandlerUtil {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun getMainHandler(): Handler = handler
}
