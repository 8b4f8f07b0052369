/*
 * Holds the LifecycleRoot it is constructed with; SessionEndDetectorTask references one.
 */
package ir.dorravo.lifecycle

internal class AppState(private val root: LifecycleRoot)
