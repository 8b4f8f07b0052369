/*
 * Builds a MetrixMoshi on the first get() call and returns that same instance afterwards, and
 * StorageProvider builds on it.
 */
package ir.dorravo.internal

import ir.dorravo.internal.utils.common.di.Provider

object MoshiProvider : Provider<MetrixMoshi> {
    private lateinit var instance: MetrixMoshi

    override fun get(): MetrixMoshi {
        if (!MoshiProvider::instance.isInitialized) {
            instance = MetrixMoshi()
        }
        return instance
    }
}
