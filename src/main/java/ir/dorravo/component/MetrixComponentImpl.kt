/*
 * Implements the component by handing every request to a singleton holder or provider, or to one
 * of the sub-components stored in ComponentRegistry. It builds nothing itself, so repeated calls
 * return whatever those holders return. Methods that touch ComponentRegistry read lateinit fields,
 * so the matching registry field must be assigned before the first call, or Kotlin throws
 * UninitializedPropertyAccessException. Some holders take arguments from the registry, such as the
 * referrer component's context or storage.
 */
package ir.dorravo.component

import ir.dorravo.Dispatcher
import ir.dorravo.DispatcherProvider
import ir.dorravo.MetrixConfig
import ir.dorravo.MetrixConfigHolder
import ir.dorravo.MetrixPreferences
import ir.dorravo.MetrixSettings
import ir.dorravo.MetrixSettingsHolder
import ir.dorravo.PreferencesHolder
import ir.dorravo.TimeProvider
import ir.dorravo.TimeProviderFactory
import ir.dorravo.WorkScheduler
import ir.dorravo.WorkSchedulerProvider
import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.internal.utils.common.AdvertisingInfoProvider
import ir.dorravo.internal.utils.common.ApplicationInfoHelper
import ir.dorravo.internal.utils.common.DeviceInfoHelper
import ir.dorravo.messaging.EventsPosterTask
import ir.dorravo.repository.ReferrerRepository
import ir.dorravo.repository.ReferrerRepositoryHolder
import ir.dorravo.events.EventPosterProvider
import ir.dorravo.events.EventRepository
import ir.dorravo.events.EventRepositoryProvider
import ir.dorravo.sessions.SessionStorage
import ir.dorravo.sessions.SessionStorageHolder
import ir.dorravo.sessions.SessionTracker
import ir.dorravo.sessions.SessionTrackerProvider
import ir.dorravo.installreferrer.InstallReceiver
import ir.dorravo.installreferrer.InstallReceiverHolder
import ir.dorravo.installreferrer.ReferrerClient
import ir.dorravo.installreferrer.ReferrerClientHolder
import ir.dorravo.installreferrer.ReferrerDataSourceHolder
import ir.dorravo.installreferrer.ReferrerFetcher
import ir.dorravo.installreferrer.ReferrerFetcherHolder
import ir.dorravo.installreferrer.ReferrerPreferences
import ir.dorravo.installreferrer.ReferrerPreferencesHolder
import ir.dorravo.installreferrer.ReferrerTracker
import ir.dorravo.installreferrer.ReferrerTrackerProvider
import ir.dorravo.referrer.Referrer
import ir.dorravo.session.SessionEndDetectorTask

internal class MetrixComponentImpl : MetrixComponent {

    override fun injectEventsPosterTask(eventsPosterTask: EventsPosterTask) {
        // Only eventPoster is set; the task's other fields are left as they are.
        eventsPosterTask.eventPoster = EventPosterProvider.get()
    }

    override fun advertisingInfoProvider(): AdvertisingInfoProvider {
        return ComponentRegistry.metrixInternalComponent.advertisingInfoProvider()
    }

    override fun referrerPreferences(): ReferrerPreferences {
        // The referrer component supplies the Android context used by this holder and by the
        // client, data source, fetcher and install receiver holders below.
        return ReferrerPreferencesHolder.get(ComponentRegistry.referrerComponent.context())
    }

    override fun referrerClient(): ReferrerClient {
        return ReferrerClientHolder.get(ComponentRegistry.referrerComponent.context())
    }

    override fun metrixMoshi(): MetrixMoshi {
        return ComponentRegistry.metrixInternalComponent.metrixMoshi()
    }

    override fun workScheduler(): WorkScheduler {
        return WorkSchedulerProvider.get()
    }

    override fun sessionStorage(): SessionStorage {
        // Storage comes from the referrer component's metrixStorage, the same argument
        // referrerRepository passes, so both ask the holder with one storage object.
        return SessionStorageHolder.get(ComponentRegistry.referrerComponent.metrixStorage())
    }

    override fun referrerTracker(): ReferrerTracker {
        return ReferrerTrackerProvider.get()
    }

    override fun metrixConfig(): MetrixConfig {
        // Combines the internal component's manifest reader with the preferences and settings
        // holders; preferences() and metrixSettings() return those same holder results.
        return MetrixConfigHolder.get(
            ComponentRegistry.metrixInternalComponent.manifestReader(),
            PreferencesHolder.get(),
            MetrixSettingsHolder.get(),
        )
    }

    override fun referrerRepository(): ReferrerRepository {
        // Needs both the referrer component's context, for the data source, and its storage, for
        // session storage, so referrerComponent must be set first.
        return ReferrerRepositoryHolder.get(
            ReferrerDataSourceHolder.get(ComponentRegistry.referrerComponent.context()),
            SessionStorageHolder.get(ComponentRegistry.referrerComponent.metrixStorage())
        )
    }

    override fun eventRepository(): EventRepository {
        return EventRepositoryProvider.get()
    }

    override fun metrixSettings(): MetrixSettings {
        return MetrixSettingsHolder.get()
    }

    override fun timeProvider(): TimeProvider {
        return TimeProviderFactory.get()
    }

    override fun preferences(): MetrixPreferences {
        return PreferencesHolder.get()
    }

    override fun deviceInfoHelper(): DeviceInfoHelper {
        return ComponentRegistry.metrixInternalComponent.deviceInfoHelper()
    }

    override fun referrer(): Referrer {
        return ComponentRegistry.referrerComponent.referrer()
    }

    override fun referrerFetcher(): ReferrerFetcher {
        // Mixes both sub-components: the context comes from referrerComponent and the device info
        // helper from metrixInternalComponent, so both registry fields must be assigned.
        return ReferrerFetcherHolder.get(ComponentRegistry.referrerComponent.context(), ComponentRegistry.metrixInternalComponent.deviceInfoHelper())
    }

    override fun dispatcher(): Dispatcher {
        return DispatcherProvider.get()
    }

    override fun installReceiver(): InstallReceiver {
        return InstallReceiverHolder.get(ComponentRegistry.referrerComponent.context())
    }

    override fun applicationInfoHelper(): ApplicationInfoHelper {
        return ComponentRegistry.metrixInternalComponent.applicationInfoHelper()
    }

    override fun injectSessionEndDetectorTask(sessionEndDetectorTask: SessionEndDetectorTask) {
        // Sets two fields: the tracker comes from the same provider as sessionTracker(), and the
        // app state comes from the lifecycle component, which must already be registered.
        sessionEndDetectorTask.apply {
            sessionTracker = SessionTrackerProvider.get()
            appState = ComponentRegistry.lifecycleComponent.appState()
        }
    }

    override fun sessionTracker(): SessionTracker {
        return SessionTrackerProvider.get()
    }
}
