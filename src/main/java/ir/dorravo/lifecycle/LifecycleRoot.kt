/*
 * Declares LifecycleRoot, a memberless class that AppState, Lifecycle and LifecycleNotifier each
 * hold.
 */
package ir.dorravo.lifecycle

internal class LifecycleRoot
