/*
 * Keeps one ReferrerDataSource, built from the Context of the first get call; later contexts go
 * unused.
 */
package ir.dorravo.installreferrer

import android.content.Context

internal object ReferrerDataSourceHolder {
    private var instance: ReferrerDataSource? = null

    fun get(context: Context): ReferrerDataSource =
            if (instance != null) instance!!
            else ReferrerDataSource(context).also { instance = it }
}
