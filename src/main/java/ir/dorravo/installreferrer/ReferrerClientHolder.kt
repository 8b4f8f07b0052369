/*
 * Keeps one ReferrerClient built from the first get call's Context; later contexts are ignored.
 */
package ir.dorravo.installreferrer

import android.content.Context

internal object ReferrerClientHolder {
    private var instance: ReferrerClient? = null

    fun get(context: Context): ReferrerClient =
            if (instance != null) instance!!
            else ReferrerClient(context).also { instance = it }
}
