/*
 * One crash-report exception: class name, message and stack frames.
 */
package ir.dorravo.internal.sentry.model

data class ExceptionModel(
    val type: String?,
    val value: String?,
    val stacktrace: StackTraceModel
)
