/*
 * Keeps one MetrixConfig: the first get call builds it from its arguments, and later calls return
 * it, ignoring theirs.
 */
package ir.dorravo

import ir.dorravo.internal.utils.common.ManifestReader

internal object MetrixConfigHolder {
    private var instance: MetrixConfig? = null

    fun get(manifestReader: ManifestReader, preferences: MetrixPreferences, settings: MetrixSettings): MetrixConfig =
            if (instance != null) instance!!
            else MetrixConfig(manifestReader, preferences, settings).also { instance = it }
}
