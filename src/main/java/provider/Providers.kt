package provider

import java.util.concurrent.ConcurrentHashMap

private val factories = ConcurrentHashMap<Class<*>, (Array<out Any?>) -> Any?>()

/** Makes instances of a type from the factory registered for it, or null when none is. */
class Provider<T> internal constructor(private val cls: Class<T>) {
    fun create(vararg args: Any?): Any? = factories[cls]?.invoke(args)
}

/** Registers the factory that providerOf(cls).create(args) calls. */
fun <T> provide(cls: Class<T>, factory: (Array<out Any?>) -> T) {
    factories[cls] = factory
}

fun <T> providerOf(cls: Class<T>): Provider<T> = Provider(cls)
