/*
 * Declares MetrixPreferences, a memberless class that PreferencesHolder builds once.
 */
package ir.dorravo

internal class MetrixPreferences
