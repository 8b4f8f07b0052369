/*
 * Shares one WorkScheduler: get constructs it on the first call and returns it on each later call.
 */
package ir.dorravo

import ir.dorravo.internal.utils.common.di.Provider

internal object WorkSchedulerProvider : Provider<WorkScheduler> {
    private lateinit var instance: WorkScheduler

    override fun get(): WorkScheduler {
        if (!::instance.isInitialized) {
            instance = WorkScheduler()
        }
        return instance
    }
}
