/*
 * Creates the single LifecycleRoot on first request; the AppState, Lifecycle and LifecycleNotifier
 * providers all build on this instance.
 */
package ir.dorravo.lifecycle

import ir.dorravo.internal.utils.common.di.Provider

internal object LifecycleRootProvider : Provider<LifecycleRoot> {
    lateinit var instance: LifecycleRoot

    override fun get(): LifecycleRoot {
        if (!::instance.isInitialized) {
            instance = LifecycleRoot()
        }
        return instance
    }
}
