/*
 * Resolves the app's files directory as a path string.
 */
package storage

import app.AppContext
import java.io.File

object AppDirectory {
    /** The app's own storage directory, ending with a separator: external files dir, else files dir. */
    @JvmStatic
    fun path(): String {
        val context = AppContext.get()
        // The trailing separator lets callers append a name directly, as path() + name.
        return (context.getExternalFilesDir(null) ?: context.filesDir).absolutePath + File.separator
    }
}
