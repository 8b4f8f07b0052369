/*
 * Declares TimeProvider, a class with no members, built by TimeProviderFactory.
 */
package ir.dorravo

internal class TimeProvider
