/*
 * Holds the ManifestReader, MetrixPreferences and MetrixSettings it is constructed with.
 */
package ir.dorravo

import ir.dorravo.internal.utils.common.ManifestReader

internal class MetrixConfig(
    private val manifestReader: ManifestReader,
    private val preferences: MetrixPreferences,
    private val settings: MetrixSettings
)
