/*
 * Builds a Lifecycle over the shared LifecycleRoot on the first get() and reuses that instance
 * afterwards.
 */
package ir.dorravo.lifecycle

import ir.dorravo.internal.utils.common.di.Provider

internal object LifecycleProvider : Provider<Lifecycle> {
    lateinit var instance: Lifecycle

    override fun get(): Lifecycle {
        if (!::instance.isInitialized) {
            instance = Lifecycle(LifecycleRootProvider.get())
        }
        return instance
    }
}
