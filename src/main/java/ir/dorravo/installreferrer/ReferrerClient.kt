/*
 * Declares ReferrerClient, which stores the Context it is constructed with.
 */
package ir.dorravo.installreferrer

import android.content.Context

internal class ReferrerClient(private val context: Context)
