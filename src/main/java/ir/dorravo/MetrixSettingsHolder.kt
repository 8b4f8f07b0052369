/*
 * Shares one MetrixSettings: get creates it on the first call and returns that instance
 * afterwards.
 */
package ir.dorravo

import ir.dorravo.internal.utils.common.di.Provider

internal object MetrixSettingsHolder : Provider<MetrixSettings> {
    private lateinit var instance: MetrixSettings

    override fun get(): MetrixSettings {
        if (!::instance.isInitialized) {
            instance = MetrixSettings()
        }
        return instance
    }
}
