/*
 * Holds the three sub-components that the component accessors read; each lateinit field throws if
 * it is read before being assigned.
 */
package ir.dorravo.component

import ir.dorravo.internal.di.MetrixInternalComponent
import ir.dorravo.lifecycle.di.LifecycleComponent
import ir.dorravo.referrer.di.ReferrerComponent

internal object ComponentRegistry {
    internal lateinit var metrixInternalComponent: MetrixInternalComponent
    internal lateinit var referrerComponent: ReferrerComponent
    internal lateinit var lifecycleComponent: LifecycleComponent
}
