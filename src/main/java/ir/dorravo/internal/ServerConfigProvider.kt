/*
 * Builds a ServerConfig on the first get() call from the global lifecycle, the Sentry API holder
 * and storage, then reuses it.
 */
package ir.dorravo.internal

import ir.dorravo.internal.k.SentryApiHolder
import ir.dorravo.internal.utils.common.di.Provider

object ServerConfigProvider : Provider<ServerConfig> {
    private lateinit var instance: ServerConfig

    override fun get(): ServerConfig {
        if (!ServerConfigProvider::instance.isInitialized) {
            val metrixLifecycle = GlobalLifecycleProvider.get()
            val sentryApi = SentryApiHolder.get()
            // Getting storage here can also create the Moshi instance through StorageProvider.
            val storage = StorageProvider.get()

            instance = ServerConfig(metrixLifecycle, sentryApi, storage)
        }
        return instance
    }
}
