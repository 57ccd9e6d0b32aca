/*
 * Wraps DRouter: provider(cls) gives a service lookup that can be narrowed by alias, and hub[path]
 * gives a navigator that starts that route. Nothing is cached; every lookup builds a new DRouter
 * request.
 */
package router

import com.didi.drouter.api.DRouter

/**
 * Reaches the services (@Service) and screens (@Router) that the code declares, through DRouter.
 */
object ServiceHub {
    fun <T> provider(cls: Class<T>): Provider<T> = Provider(cls, "")

    operator fun get(path: String): Navigator = Navigator(path)

    class Provider<T>(private val cls: Class<T>, private val name: String) {
        /** The provider of the implementation with this alias. */
        fun named(name: String): Provider<T> = Provider(cls, name)

        fun getOrNull(): T? = DRouter.build(cls).setAlias(name).getService()

        // Throws IllegalStateException naming the class and the alias.
        fun get(): T = getOrNull() ?: error("No service ${cls.name} named '$name'")
    }

    class Navigator(private val path: String) {
        fun navigate() {
            DRouter.build(path).start()
        }
    }
}
