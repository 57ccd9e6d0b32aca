/*
 * Debug-build helper that sends a string to logcat under tag SuperRed and to a toast.
 */
package com.yb.red.ktx

import android.util.Log
import android.widget.Toast
import com.yb.red.constant.debuggable
import toast.Toasts

/**
 *    Desc : 字符串展开
 */
fun String.showDebugToast(duration: Int= Toast.LENGTH_SHORT){
    // Logs and toasts only when debuggable, so release builds show nothing.
    if (debuggable) Log.w("SuperRed", this)
    if (debuggable) Toasts.show(this, duration)
}
