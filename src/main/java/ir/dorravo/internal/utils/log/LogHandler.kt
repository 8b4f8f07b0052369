/*
 * Callback interface that Logger calls with each LogItem before writing to logcat.
 */
package ir.dorravo.internal.utils.log

internal interface LogHandler {
    fun onLog(logItem: Logger.LogItem)
}
