/*
 * Creates MetrixStorage on the first get() call from the Moshi instance and the application
 * context, and returns that same object on later calls.
 */
package ir.dorravo.internal

import ir.dorravo.internal.i.AppContextHolder
import ir.dorravo.internal.utils.common.di.Provider

object StorageProvider : Provider<MetrixStorage> {
    private lateinit var instance: MetrixStorage

    override fun get(): MetrixStorage {
        if (!StorageProvider::instance.isInitialized) {
            val moshi = MoshiProvider.get()
            val appContext = AppContextHolder.get()
            instance = MetrixStorage(moshi, appContext)
        }
        return instance
    }
}
