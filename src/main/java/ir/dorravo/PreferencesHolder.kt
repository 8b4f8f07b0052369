/*
 * Shares one MetrixPreferences: get creates it on the first call and returns that same instance
 * afterwards.
 */
package ir.dorravo

import ir.dorravo.internal.utils.common.di.Provider

internal object PreferencesHolder : Provider<MetrixPreferences> {
    private lateinit var instance: MetrixPreferences

    override fun get(): MetrixPreferences {
        if (!::instance.isInitialized) {
            instance = MetrixPreferences()
        }
        return instance
    }
}
