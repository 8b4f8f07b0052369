/*
 * Exposes the Context, MetrixStorage and Referrer; ReferrerComponentImpl implements it with shared
 * instances.
 */
package ir.dorravo.referrer.di

import android.content.Context
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.referrer.Referrer

internal interface ReferrerComponent {
    fun context(): Context

    fun metrixStorage(): MetrixStorage

    fun referrer(): Referrer
}
