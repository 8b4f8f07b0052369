/*
 * Lists the internal dependencies other parts resolve: context, device and application helpers,
 * manifest reading, lifecycle, JSON, storage, server configuration and crash reporting.
 * MetrixInitProvider creates an InternalComponentImpl for it and registers that object both in
 * ComponentRegistry and in MetrixInternals under this interface.
 */
package ir.dorravo.internal.di

import android.content.Context
import ir.dorravo.internal.MetrixGlobalLifecycle
import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.ServerConfig
import ir.dorravo.internal.k.SentryApi
import ir.dorravo.internal.l.SentryReporter
import ir.dorravo.internal.utils.common.AdvertisingInfoProvider
import ir.dorravo.internal.utils.common.ApplicationInfoHelper
import ir.dorravo.internal.utils.common.DeviceInfoHelper
import ir.dorravo.internal.utils.common.ManifestReader

interface MetrixInternalComponent {
    fun context(): Context

    fun advertisingInfoProvider(): AdvertisingInfoProvider

    fun applicationInfoHelper(): ApplicationInfoHelper

    fun deviceInfoHelper(): DeviceInfoHelper

    fun manifestReader(): ManifestReader

    fun globalLifecycle(): MetrixGlobalLifecycle

    fun networkCourier(): SentryApi

    fun metrixMoshi(): MetrixMoshi

    /**
     * Tests call toExceptionModels on the returned reporter to turn a throwable's cause chain into
     * report models.
     */
    fun crashReporter(): SentryReporter

    fun serverConfig(): ServerConfig

    fun metrixStorage(): MetrixStorage
}
