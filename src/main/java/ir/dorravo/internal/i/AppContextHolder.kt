/*
 * Supplies the application Context, copying it from ContextModule on the first request and
 * returning that cached copy afterwards.
 */
package ir.dorravo.internal.i

import android.content.Context
import ir.dorravo.internal.utils.common.di.Provider

object AppContextHolder : Provider<Context> {
    private lateinit var context: Context

    override fun get(): Context =
            if (::context.isInitialized) context
            else ContextModule.contextHolder.context.also {
                context = it
            }
}
