/*
 * Shares one DeviceInfoHelper: get constructs it on the first call; MemoryInfoReaderProvider takes
 * its instance from here.
 */
package ir.dorravo.internal.utils.common

import ir.dorravo.internal.utils.common.di.Provider

internal object DeviceInfoHelper_Provider : Provider<DeviceInfoHelper> {
    private lateinit var instance: DeviceInfoHelper

    override fun get(): DeviceInfoHelper {
        if (!::instance.isInitialized) {
            instance = DeviceInfoHelper()
        }
        return instance
    }
}
