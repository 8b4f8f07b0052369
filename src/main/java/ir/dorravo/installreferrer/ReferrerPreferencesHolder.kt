/*
 * Keeps one ReferrerPreferences, built from the first get call's Context; later calls return it
 * and ignore theirs.
 */
package ir.dorravo.installreferrer

import android.content.Context

internal object ReferrerPreferencesHolder {
    private var instance: ReferrerPreferences? = null

    fun get(context: Context): ReferrerPreferences =
            if (instance != null) instance!!
            else ReferrerPreferences(context).also { instance = it }
}
