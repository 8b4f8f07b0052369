/*
 * Lazily creates one LifecycleNotifier on the first get() using the shared LifecycleRoot, then
 * returns that same instance on every later call.
 */
package ir.dorravo.lifecycle

import ir.dorravo.internal.utils.common.di.Provider

internal object LifecycleNotifierProvider : Provider<LifecycleNotifier> {
    lateinit var instance: LifecycleNotifier

    override fun get(): LifecycleNotifier {
        if (!::instance.isInitialized) {
            instance = LifecycleNotifier(LifecycleRootProvider.get())
        }
        return instance
    }
}
