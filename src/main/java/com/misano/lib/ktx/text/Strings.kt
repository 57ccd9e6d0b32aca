/*
 * Adds two String helpers: Gson parsing that yields null on bad input, and an MD5 hex digest.
 */
package com.misano.lib.ktx.text

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.security.MessageDigest

/**
 * Returns null instead of throwing when parsing fails, after printing the stack trace.
 */
inline fun <reified T> String.fromJson(typeToken: TypeToken<T>, gson: Gson = Gson()): T? =
    try {
        // The TypeToken keeps a generic type such as List<Int>, which a plain Class would lose.
        gson.fromJson<T>(this, typeToken.type)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

/**
 * Parses into clazz with no generic type information. As in the TypeToken form, any error prints
 * its stack trace and yields null.
 */
fun String.fromJson(clazz: Class<*>, gson: Gson = Gson()): Any? =
    try {
        gson.fromJson(this, clazz)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

fun String.toMD5(): String {
    return try {
        val messageDigest = MessageDigest.getInstance("MD5")
        // toByteArray uses UTF-8, so the digest of non-ASCII text matches other UTF-8 MD5 tools.
        messageDigest.update(this.toByteArray())
        // Each digest byte becomes two lowercase hex digits, so the hash is 32 characters; any
        // failure yields an empty string.
        messageDigest.digest().joinToString("") { "%02x".format(it) }
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}
