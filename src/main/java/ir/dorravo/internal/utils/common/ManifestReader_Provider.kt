/*
 * Shares one ManifestReader: get constructs it on the first call and returns that instance on each
 * later call.
 */
package ir.dorravo.internal.utils.common

import ir.dorravo.internal.utils.common.di.Provider

internal object ManifestReader_Provider : Provider<ManifestReader> {
    private lateinit var instance: ManifestReader

    override fun get(): ManifestReader {
        if (!::instance.isInitialized) {
            instance = ManifestReader()
        }
        return instance
    }
}
