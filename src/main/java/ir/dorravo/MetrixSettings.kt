/*
 * Declares MetrixSettings, a memberless class that MetrixSettingsHolder builds once and shares.
 */
package ir.dorravo

internal class MetrixSettings
