/*
 * Shared logger object where addLogListener wraps a caller's callback in a LogAdapter and
 * registers it as a handler for logged items.
 */
package ir.dorravo.internal

import ir.dorravo.internal.utils.log.Logger

internal object Mlog : Logger() {
    fun addLogListener(
        onLog: (
            message: String,
            tags: Set<String>,
            level: String,
            error: Throwable?,
            logcatLevel: String?,
            data: Map<String, Any>?,
        ) -> Unit,
    ) {
        addHandler(LogAdapter(onLog))
    }
}
