/*
 * Exposes the app state, lifecycle and lifecycle notifier objects to code that needs them.
 */
package ir.dorravo.lifecycle.di

import ir.dorravo.lifecycle.AppState
import ir.dorravo.lifecycle.Lifecycle
import ir.dorravo.lifecycle.LifecycleNotifier

internal interface LifecycleComponent {
    fun appState(): AppState

    fun lifecycle(): Lifecycle

    fun lifecycleNotifier(): LifecycleNotifier
}
