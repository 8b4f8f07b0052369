/*
 * Implements MetrixInternalComponent by forwarding each accessor to a provider object, and keeps
 * no state of its own. Each provider decides whether repeated calls return the same instance.
 * AppContextHolder, SentryApiHolder and CrashReporterProvider build their value on the first call
 * and cache it. Calling context() or crashReporter() before ContextModule.contextHolder is set
 * fails, because both end up reading that property.
 */
package ir.dorravo.internal.i

import android.content.Context
import ir.dorravo.internal.GlobalLifecycleProvider
import ir.dorravo.internal.MetrixGlobalLifecycle
import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.MoshiProvider
import ir.dorravo.internal.ServerConfig
import ir.dorravo.internal.ServerConfigProvider
import ir.dorravo.internal.StorageProvider
import ir.dorravo.internal.di.MetrixInternalComponent
import ir.dorravo.internal.k.SentryApi
import ir.dorravo.internal.k.SentryApiHolder
import ir.dorravo.internal.l.CrashReporterProvider
import ir.dorravo.internal.l.SentryReporter
import ir.dorravo.internal.utils.common.AdvertisingInfoProvider
import ir.dorravo.internal.utils.common.AdvertisingInfoProvider_Provider
import ir.dorravo.internal.utils.common.ApplicationInfoHelper
import ir.dorravo.internal.utils.common.ApplicationInfoHelper_Provider
import ir.dorravo.internal.utils.common.DeviceInfoHelper
import ir.dorravo.internal.utils.common.DeviceInfoHelper_Provider
import ir.dorravo.internal.utils.common.ManifestReader
import ir.dorravo.internal.utils.common.ManifestReader_Provider

class InternalComponentImpl : MetrixInternalComponent {
    override fun context(): Context = AppContextHolder.get()

    override fun advertisingInfoProvider(): AdvertisingInfoProvider = AdvertisingInfoProvider_Provider.get()

    override fun applicationInfoHelper(): ApplicationInfoHelper = ApplicationInfoHelper_Provider.get()

    override fun deviceInfoHelper(): DeviceInfoHelper = DeviceInfoHelper_Provider.get()

    override fun manifestReader(): ManifestReader = ManifestReader_Provider.get()

    override fun globalLifecycle(): MetrixGlobalLifecycle = GlobalLifecycleProvider.get()

    /**
     * Returns the same SentryApi that CrashReporterProvider hands to the SentryReporter it builds,
     * so both share one Retrofit service.
     */
    override fun networkCourier(): SentryApi = SentryApiHolder.get()

    override fun metrixMoshi(): MetrixMoshi = MoshiProvider.get()

    /**
     * The first call constructs the reporter, which also pulls in the context, network, device,
     * advertising, memory and server-config providers.
     */
    override fun crashReporter(): SentryReporter = CrashReporterProvider.get()

    override fun serverConfig(): ServerConfig = ServerConfigProvider.get()

    override fun metrixStorage(): MetrixStorage = StorageProvider.get()
}
