/*
 * Shares one ApplicationInfoHelper: get constructs it while the lateinit field is unset and
 * returns that same instance on every later call.
 */
package ir.dorravo.internal.utils.common

import ir.dorravo.internal.utils.common.di.Provider

internal object ApplicationInfoHelper_Provider : Provider<ApplicationInfoHelper> {
    private lateinit var instance: ApplicationInfoHelper

    override fun get(): ApplicationInfoHelper {
        if (!::instance.isInitialized) {
            instance = ApplicationInfoHelper()
        }
        return instance
    }
}
