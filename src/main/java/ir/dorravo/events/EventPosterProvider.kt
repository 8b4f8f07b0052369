/*
 * Shares one EventPoster: get constructs it on the first call and returns it on every later call.
 */
package ir.dorravo.events

import ir.dorravo.internal.utils.common.di.Provider

internal object EventPosterProvider : Provider<EventPoster> {
    private lateinit var instance: EventPoster

    override fun get(): EventPoster {
        if (!::instance.isInitialized) {
            instance = EventPoster()
        }
        return instance
    }
}
