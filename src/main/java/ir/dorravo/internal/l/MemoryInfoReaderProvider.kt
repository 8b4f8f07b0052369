/*
 * Shares one MemoryInfoReader: the first get call builds it from the context in AppContextHolder
 * and the shared DeviceInfoHelper, and later calls return that instance.
 */
package ir.dorravo.internal.l

import ir.dorravo.internal.i.AppContextHolder
import ir.dorravo.internal.utils.common.DeviceInfoHelper_Provider
import ir.dorravo.internal.utils.common.di.Provider

internal object MemoryInfoReaderProvider : Provider<MemoryInfoReader> {
    private lateinit var instance: MemoryInfoReader

    override fun get(): MemoryInfoReader {
        if (!::instance.isInitialized) {
            instance = MemoryInfoReader(AppContextHolder.get(), DeviceInfoHelper_Provider.get())
        }
        return instance
    }
}
