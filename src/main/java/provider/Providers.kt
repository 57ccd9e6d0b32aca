/*
 * A provider whose create returns null for any arguments.
 */
package provider

/** Makes instances of a type from what the app provides for it; nothing is provided, so null. */
class Provider<T> internal constructor(private val cls: Class<T>) {
    fun create(vararg args: Any?): Any? = null
}

/**
 * The public factory, since the constructor is internal.
 */
fun <T> providerOf(cls: Class<T>): Provider<T> = Provider(cls)
