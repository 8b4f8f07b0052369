/*
 * Holds the LifecycleRoot passed in at construction; it declares no members.
 */
package ir.dorravo.lifecycle

internal class LifecycleNotifier(private val root: LifecycleRoot)
