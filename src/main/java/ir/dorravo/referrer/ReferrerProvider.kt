/*
 * Shares one Referrer: get constructs it on the first call; ReferrerComponentImpl returns this
 * instance.
 */
package ir.dorravo.referrer

import ir.dorravo.internal.utils.common.di.Provider

internal object ReferrerProvider : Provider<Referrer> {
    private lateinit var instance: Referrer

    override fun get(): Referrer {
        if (!::instance.isInitialized) {
            instance = Referrer()
        }
        return instance
    }
}
