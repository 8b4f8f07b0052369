/*
 * Declares the object graph that other SDK code draws from. Its accessor methods each return one
 * collaborator, covering referrer, session, event, configuration, device-info and scheduling
 * pieces. Its two inject methods fill fields on task objects instead of returning a value. It
 * extends MetrixModuleComponent, so an implementation must also answer whatever that interface
 * requires. The implementation shown resolves every accessor through holders, providers and the
 * component registry.
 */
package ir.dorravo.component

import ir.dorravo.Dispatcher
import ir.dorravo.MetrixConfig
import ir.dorravo.MetrixPreferences
import ir.dorravo.MetrixSettings
import ir.dorravo.TimeProvider
import ir.dorravo.WorkScheduler
import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.internal.init.MetrixModuleComponent
import ir.dorravo.internal.utils.common.AdvertisingInfoProvider
import ir.dorravo.internal.utils.common.ApplicationInfoHelper
import ir.dorravo.internal.utils.common.DeviceInfoHelper
import ir.dorravo.messaging.EventsPosterTask
import ir.dorravo.events.EventRepository
import ir.dorravo.sessions.SessionStorage
import ir.dorravo.sessions.SessionTracker
import ir.dorravo.repository.ReferrerRepository
import ir.dorravo.installreferrer.InstallReceiver
import ir.dorravo.installreferrer.ReferrerClient
import ir.dorravo.installreferrer.ReferrerFetcher
import ir.dorravo.installreferrer.ReferrerPreferences
import ir.dorravo.installreferrer.ReferrerTracker
import ir.dorravo.referrer.Referrer
import ir.dorravo.session.SessionEndDetectorTask

internal interface MetrixComponent : MetrixModuleComponent {
    fun advertisingInfoProvider(): AdvertisingInfoProvider

    fun referrerPreferences(): ReferrerPreferences

    fun referrerClient(): ReferrerClient

    fun workScheduler(): WorkScheduler

    fun sessionStorage(): SessionStorage

    fun referrerTracker(): ReferrerTracker

    fun metrixConfig(): MetrixConfig

    fun referrerRepository(): ReferrerRepository

    fun eventRepository(): EventRepository

    fun metrixSettings(): MetrixSettings

    fun timeProvider(): TimeProvider

    fun preferences(): MetrixPreferences

    /**
     * Writes dependencies into an existing EventsPosterTask instead of building one, so the caller
     * keeps ownership of the task.
     */
    fun injectEventsPosterTask(eventsPosterTask: EventsPosterTask)

    fun deviceInfoHelper(): DeviceInfoHelper

    /**
     * Uses the same field-injection pattern as injectEventsPosterTask, here for a session end
     * detector task.
     */
    fun injectSessionEndDetectorTask(sessionEndDetectorTask: SessionEndDetectorTask)

    fun referrer(): Referrer

    fun referrerFetcher(): ReferrerFetcher

    fun metrixMoshi(): MetrixMoshi

    fun dispatcher(): Dispatcher

    fun installReceiver(): InstallReceiver

    fun applicationInfoHelper(): ApplicationInfoHelper

    fun sessionTracker(): SessionTracker
}
