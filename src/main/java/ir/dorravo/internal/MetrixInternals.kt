package ir.dorravo.internal

import java.util.concurrent.ConcurrentHashMap

/**
 * Holds the started module components by their type; CrashHandler derives the SDK's package from
 * this object's name.
 */
internal object MetrixInternals {
    private val components = ConcurrentHashMap<Class<*>, Any>()

    /**
     * Registering a type again replaces the earlier component.
     */
    fun <T : Any> registerComponent(type: Class<T>, component: T) {
        components[type] = component
    }

    /**
     * This is null for a type not yet registered, for example before MetrixInitProvider.onCreate
     * has run.
     */
    fun <T> getComponent(type: Class<T>): T? = type.cast(components[type])
}
