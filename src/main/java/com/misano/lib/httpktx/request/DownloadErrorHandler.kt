/*
 * Private error handler that accepts any Throwable and does nothing with it.
 */
package com.misano.lib.httpktx.request

private val DownloadErrorHandler: suspend (Throwable) -> Unit = {}
