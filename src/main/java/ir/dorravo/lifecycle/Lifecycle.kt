/*
 * Holds the LifecycleRoot it is constructed with and has no members.
 */
package ir.dorravo.lifecycle

internal class Lifecycle(private val root: LifecycleRoot)
