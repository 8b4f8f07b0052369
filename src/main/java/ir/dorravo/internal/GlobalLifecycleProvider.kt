/*
 * Hands out a MetrixGlobalLifecycle that is created on the first get() call and reused by later
 * calls.
 */
package ir.dorravo.internal

import ir.dorravo.internal.utils.common.di.Provider

object GlobalLifecycleProvider : Provider<MetrixGlobalLifecycle> {
    private lateinit var instance: MetrixGlobalLifecycle

    override fun get(): MetrixGlobalLifecycle {
        if (!GlobalLifecycleProvider::instance.isInitialized) {
            instance = MetrixGlobalLifecycle()
        }
        return instance
    }
}
