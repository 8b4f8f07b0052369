/*
 * Exposes the lifecycle objects by forwarding each call to its provider. Every accessor therefore
 * returns the provider's cached instance, and all three objects share one LifecycleRoot.
 */
package ir.dorravo.lifecycle.impl

import ir.dorravo.lifecycle.AppState
import ir.dorravo.lifecycle.AppStateProvider
import ir.dorravo.lifecycle.Lifecycle
import ir.dorravo.lifecycle.LifecycleNotifier
import ir.dorravo.lifecycle.LifecycleNotifierProvider
import ir.dorravo.lifecycle.LifecycleProvider
import ir.dorravo.lifecycle.di.LifecycleComponent

internal class LifecycleComponentImpl : LifecycleComponent {
    override fun appState(): AppState {
        return AppStateProvider.get()
    }

    override fun lifecycle(): Lifecycle {
        return LifecycleProvider.get()
    }

    override fun lifecycleNotifier(): LifecycleNotifier {
        return LifecycleNotifierProvider.get()
    }
}
