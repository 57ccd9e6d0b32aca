/*
 * Private callback object whose invocation does nothing, matching the no-argument onFinish hook
 * shape.
 */
package com.misano.lib.httpktx.request

private object DownloadNoOpFinish : () -> Unit {
    override fun invoke() {}
}
