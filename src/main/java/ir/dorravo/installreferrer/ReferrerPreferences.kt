/*
 * Declares ReferrerPreferences, which stores the Context it is constructed with.
 */
package ir.dorravo.installreferrer

import android.content.Context

internal class ReferrerPreferences(private val context: Context)
