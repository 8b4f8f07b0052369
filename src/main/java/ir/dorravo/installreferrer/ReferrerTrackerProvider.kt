/*
 * Shares one ReferrerTracker: get constructs it while the lateinit field is unset, then returns
 * that instance afterwards.
 */
package ir.dorravo.installreferrer

import ir.dorravo.internal.utils.common.di.Provider

internal object ReferrerTrackerProvider : Provider<ReferrerTracker> {
    private lateinit var instance: ReferrerTracker

    override fun get(): ReferrerTracker {
        if (!::instance.isInitialized) {
            instance = ReferrerTracker()
        }
        return instance
    }
}
