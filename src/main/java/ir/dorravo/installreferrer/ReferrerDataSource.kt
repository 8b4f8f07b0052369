/*
 * Declares ReferrerDataSource, which stores the Context it is constructed with.
 */
package ir.dorravo.installreferrer

import android.content.Context

internal class ReferrerDataSource(private val context: Context)
