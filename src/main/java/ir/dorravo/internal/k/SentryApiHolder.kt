/*
 * Creates one SentryApi on the first get, using the Moshi instance from MoshiProvider, and returns
 * that same instance on later calls.
 */
package ir.dorravo.internal.k

import ir.dorravo.internal.MoshiProvider
import ir.dorravo.internal.utils.common.di.Provider

object SentryApiHolder : Provider<SentryApi> {
    private var instance: SentryApi? = null
    override fun get(): SentryApi =
            if (instance != null) instance!!
            else SentryApi(MoshiProvider.get()).also { instance = it }
}
