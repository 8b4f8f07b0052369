/*
 * Bridges the logger's LogHandler interface to a plain callback by flattening each LogItem into
 * separate arguments, with enum levels passed as their names.
 */
package ir.dorravo.internal

import ir.dorravo.internal.utils.log.LogHandler
import ir.dorravo.internal.utils.log.Logger

internal class LogAdapter(
    private val onLog: (
        message: String,
        tags: Set<String>,
        level: String,
        error: Throwable?,
        logcatLevel: String?,
        data: Map<String, Any>?,
    ) -> Unit,
) : LogHandler {
    /**
     * The logcatLevel argument is null when the item has no logcat level.
     */
    override fun onLog(logItem: Logger.LogItem) {
        // Arguments follow the callback's declared parameter order, and several of them are
        // Strings, so reordering either side would mismatch values without a compile error.
        onLog(
            logItem.message,
            logItem.tags,
            logItem.level.name,
            logItem.throwable,
            logItem.logcatLevel?.name,
            logItem.data,
        )
    }
}
