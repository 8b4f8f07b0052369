/*
 * Shares one SessionTracker: get constructs it on the first call and returns it on each later
 * call.
 */
package ir.dorravo.sessions

import ir.dorravo.internal.utils.common.di.Provider

internal object SessionTrackerProvider : Provider<SessionTracker> {
    private lateinit var instance: SessionTracker

    override fun get(): SessionTracker {
        if (!::instance.isInitialized) {
            instance = SessionTracker()
        }
        return instance
    }
}
