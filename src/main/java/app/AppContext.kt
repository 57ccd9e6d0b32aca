/*
 * Holds the Application for code that has no Context of its own. Each getter reads the lateinit
 * field, so calling get or getResources before init throws UninitializedPropertyAccessException.
 */
package app

import android.app.Application
import android.content.res.Resources
import com.misano.library.utils.ActivityStack

/** The application, set once by [init] from Application.onCreate. */
object AppContext {
    private lateinit var application: Application

    /** Keeps the application and starts the activity stack's lifecycle callbacks. */
    @JvmStatic
    fun init(app: Application) {
        application = app
        // ActivityStack.init ignores a repeated call with the same application.
        ActivityStack.getInstance().init(app)
    }

    @JvmStatic
    fun get(): Application = application

    @JvmStatic
    fun getResources(): Resources = application.resources
}
