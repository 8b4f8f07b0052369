/*
 * Lazily creates one AppState on the first get(), built on the shared LifecycleRoot; later calls
 * return that same instance.
 */
package ir.dorravo.lifecycle

import ir.dorravo.internal.utils.common.di.Provider

internal object AppStateProvider : Provider<AppState> {
    lateinit var instance: AppState

    override fun get(): AppState {
        if (!::instance.isInitialized) {
            instance = AppState(LifecycleRootProvider.get())
        }
        return instance
    }
}
