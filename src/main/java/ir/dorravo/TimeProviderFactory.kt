/*
 * Shares one TimeProvider: get constructs it on the first call and returns it on each later call.
 */
package ir.dorravo

import ir.dorravo.internal.utils.common.di.Provider

internal object TimeProviderFactory : Provider<TimeProvider> {
    private lateinit var instance: TimeProvider

    override fun get(): TimeProvider {
        if (!::instance.isInitialized) {
            instance = TimeProvider()
        }
        return instance
    }
}
