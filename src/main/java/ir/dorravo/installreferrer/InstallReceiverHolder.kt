/*
 * Keeps one InstallReceiver built from the first get call's Context; later contexts are ignored.
 */
package ir.dorravo.installreferrer

import android.content.Context

internal object InstallReceiverHolder {
    private var instance: InstallReceiver? = null

    fun get(context: Context): InstallReceiver =
            if (instance != null) instance!!
            else InstallReceiver(context).also { instance = it }
}
