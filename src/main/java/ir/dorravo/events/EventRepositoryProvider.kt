/*
 * Shares one EventRepository: get constructs it lazily on the first call and returns that instance
 * on later calls.
 */
package ir.dorravo.events

import ir.dorravo.internal.utils.common.di.Provider

internal object EventRepositoryProvider : Provider<EventRepository> {
    private lateinit var instance: EventRepository

    override fun get(): EventRepository {
        if (!::instance.isInitialized) {
            instance = EventRepository()
        }
        return instance
    }
}
