/*
 * Shares one AdvertisingInfoProvider, built on first get from PlayServices over the
 * AppContextHolder context, so info fetched into it is seen by every later get caller.
 */
package ir.dorravo.internal.utils.common

import ir.dorravo.internal.i.AppContextHolder
import ir.dorravo.internal.playservices.PlayServices
import ir.dorravo.internal.utils.common.di.Provider

internal object AdvertisingInfoProvider_Provider : Provider<AdvertisingInfoProvider> {
    private lateinit var instance: AdvertisingInfoProvider

    override fun get(): AdvertisingInfoProvider {
        if (!::instance.isInitialized) {
            instance = AdvertisingInfoProvider(PlayServices(AppContextHolder.get()))
        }
        return instance
    }
}
