/*
 * Private suspend handler that receives a Result of any type and ignores it.
 */
package com.misano.lib.httpktx.request

private val DownloadResultHandler: suspend (Result<Any?>) -> Unit = {}
