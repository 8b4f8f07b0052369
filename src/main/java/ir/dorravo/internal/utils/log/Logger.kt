/*
 * The warn, error and wtf methods all funnel into log, which builds one LogItem, calls the
 * handlers synchronously in insertion order, then prints the item.
 */
package ir.dorravo.internal.utils.log

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands every log item to each added handler, then writes it to logcat at its logcat level.
 */
internal open class Logger {
    /**
     * Copy-on-write, so adding a handler during delivery never disturbs the iteration in progress.
     */
    private val handlers = CopyOnWriteArrayList<LogHandler>()

    fun addHandler(handler: LogHandler) {
        handlers.add(handler)
    }

    fun warn(tag: String, message: String, throwable: Throwable) {
        log(tag, LogLevel.WARN, message, throwable, null)
    }

    fun error(tag: String, throwable: Throwable) {
        log(tag, LogLevel.ERROR, throwable.toString(), throwable, null)
    }

    /**
     * The pairs become the data map; a repeated key keeps its last value.
     */
    fun wtf(tag: String, message: String, throwable: Throwable, vararg data: Pair<String, Any>) {
        log(tag, LogLevel.WTF, message, throwable, data.toMap())
    }

    private fun log(tag: String, level: LogLevel, message: String, throwable: Throwable?, data: Map<String, Any>?) {
        // The level fills both level and logcatLevel, so the two always match; tags holds the
        // single tag.
        val logItem = LogItem(message, setOf(tag), level, throwable, level, data)
        handlers.forEach { it.onLog(logItem) }
        // Log.wtf prints at the ASSERT priority, as MlogTest checks.
        when (level) {
            LogLevel.WARN -> Log.w(tag, message, throwable)
            LogLevel.ERROR -> Log.e(tag, message, throwable)
            LogLevel.WTF -> Log.wtf(tag, message, throwable)
        }
    }

    enum class LogLevel { WARN, ERROR, WTF }

    class LogItem(
        val message: String,
        val tags: Set<String>,
        val level: LogLevel,
        val throwable: Throwable?,
        val logcatLevel: LogLevel?,
        val data: Map<String, Any>?
    )
}
