/*
 * Lazily assembles the single SentryReporter from the other providers and caches it for later
 * calls. Construction pulls every dependency at once. The first get therefore requires
 * ContextModule.contextHolder to be set, and it triggers creation of the shared SentryApi and of
 * any other provider instance not yet built.
 */
package ir.dorravo.internal.l

import ir.dorravo.internal.ServerConfigProvider
import ir.dorravo.internal.i.AppContextHolder
import ir.dorravo.internal.k.SentryApiHolder
import ir.dorravo.internal.utils.common.AdvertisingInfoProvider_Provider
import ir.dorravo.internal.utils.common.ApplicationInfoHelper_Provider
import ir.dorravo.internal.utils.common.DeviceInfoHelper_Provider
import ir.dorravo.internal.utils.common.di.Provider

object CrashReporterProvider : Provider<SentryReporter> {
    private var instance: SentryReporter? = null

    override fun get(): SentryReporter =
            if (instance != null) instance!!
            else {
                // Resolved first; AppContextHolder reads ContextModule, which throws if the holder
                // was never assigned.
                val context = AppContextHolder.get()
                val networkCourier = SentryApiHolder.get()
                val applicationInfoHelper = ApplicationInfoHelper_Provider.get()
                val deviceInfoHelper = DeviceInfoHelper_Provider.get()
                val advertisingInfoProvider = AdvertisingInfoProvider_Provider.get()
                // Supplies the MemoryInfoReader that the reporter uses for memory and emulator
                // data in every report.
                val reportDataProvider = MemoryInfoReaderProvider.get()
                val config = ServerConfigProvider.get()
                SentryReporter(context, networkCourier, applicationInfoHelper, deviceInfoHelper,
                        advertisingInfoProvider, reportDataProvider, config)
                        .also { instance = it }
            }
}
