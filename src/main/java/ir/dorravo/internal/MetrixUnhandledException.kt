/*
 * Wraps a Throwable as the cause of an internal Exception type.
 */
package ir.dorravo.internal

internal class MetrixUnhandledException(cause: Throwable) : Exception(cause)
