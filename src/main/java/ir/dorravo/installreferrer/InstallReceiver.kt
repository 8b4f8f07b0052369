/*
 * Declares InstallReceiver, which stores the Context it is constructed with.
 */
package ir.dorravo.installreferrer

import android.content.Context

internal class InstallReceiver(private val context: Context)
