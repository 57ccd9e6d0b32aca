package com.misano.lib.httpktx.request

import com.misano.lib.retry.RetryScope
import java.io.File

// One download attempt, run by the retry helper.
internal fun DownloaderImpl.downloadAttempt(
    url: String,
    outputPath: String
): suspend (RetryScope) -> File {
    // The RetryScope argument is ignored; each invocation runs downloadInner again.
    return { downloadInner(url = url, outputPath = outputPath) }
}
