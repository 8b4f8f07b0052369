package ir.dorravo.referrer.impl

import android.content.Context
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.StorageProvider
import ir.dorravo.internal.i.AppContextHolder
import ir.dorravo.referrer.Referrer
import ir.dorravo.referrer.ReferrerProvider
import ir.dorravo.referrer.di.ReferrerComponent

/**
 * Hands out the process-wide referrer dependencies; each call returns the same instance as its
 * provider.
 */
internal class ReferrerComponentImpl : ReferrerComponent {
    override fun context(): Context {
        return AppContextHolder.get()
    }

    override fun metrixStorage(): MetrixStorage {
        return StorageProvider.get()
    }

    override fun referrer(): Referrer {
        return ReferrerProvider.get()
    }
}
