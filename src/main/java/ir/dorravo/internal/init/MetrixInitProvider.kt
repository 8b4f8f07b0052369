package ir.dorravo.internal.init

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import ir.dorravo.component.ComponentRegistry
import ir.dorravo.component.MetrixComponent
import ir.dorravo.component.MetrixComponentImpl
import ir.dorravo.internal.CrashHandler
import ir.dorravo.internal.MetrixInternals
import ir.dorravo.internal.di.MetrixInternalComponent
import ir.dorravo.internal.i.ContextHolder
import ir.dorravo.internal.i.ContextModule
import ir.dorravo.internal.i.InternalComponentImpl
import ir.dorravo.internal.ioExecutor
import ir.dorravo.lifecycle.impl.LifecycleComponentImpl
import ir.dorravo.referrer.impl.ReferrerComponentImpl

/**
 * Starts the SDK: Android creates this provider in the app's process before Application.onCreate.
 * It answers no queries.
 */
internal class MetrixInitProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        // The application context lives as long as the process. getContext is already set when
        // Android calls onCreate.
        ContextModule.contextHolder = ContextHolder(context!!.applicationContext)
        val internalComponent = InternalComponentImpl()
        // The same instance goes into both registries, so callers of either one share a single
        // graph.
        ComponentRegistry.metrixInternalComponent = internalComponent
        MetrixInternals.registerComponent(MetrixInternalComponent::class.java, internalComponent)
        ComponentRegistry.lifecycleComponent = LifecycleComponentImpl()
        ComponentRegistry.referrerComponent = ReferrerComponentImpl()
        MetrixInternals.registerComponent(MetrixComponent::class.java, MetrixComponentImpl())
        // Chains to whatever default uncaught-exception handler is set at this moment. An SDK
        // crash off the main thread is not passed on to it.
        CrashHandler.install()
        // Resolved here, so that every later caller shares the instance that is fetched; the fetch
        // binds to Play services and waits for it, so it may not run on the main thread.
        val advertisingInfoProvider = internalComponent.advertisingInfoProvider()
        ioExecutor().execute { advertisingInfoProvider.fetchAdvertisingInfo() }
        // Returning true tells Android the provider loaded successfully.
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int = 0
}
