/*
 * Shares one Dispatcher: get constructs it on the first call and returns it on each later call.
 */
package ir.dorravo

import ir.dorravo.internal.utils.common.di.Provider

internal object DispatcherProvider : Provider<Dispatcher> {
    private lateinit var instance: Dispatcher

    override fun get(): Dispatcher {
        if (!::instance.isInitialized) {
            instance = Dispatcher()
        }
        return instance
    }
}
