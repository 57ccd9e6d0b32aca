/*
 * Private callback object whose invocation does nothing, matching the no-argument onStart hook
 * shape.
 */
package com.misano.lib.httpktx.request

private object DownloadNoOpStart : () -> Unit {
    override fun invoke() {}
}
