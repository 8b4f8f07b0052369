/*
 * Keeps one ReferrerFetcher: the first get call builds it from its arguments, and later calls
 * return it, ignoring theirs.
 */
package ir.dorravo.installreferrer

import android.content.Context
import ir.dorravo.internal.utils.common.DeviceInfoHelper

internal object ReferrerFetcherHolder {
    private var instance: ReferrerFetcher? = null

    fun get(context: Context, deviceInfoHelper: DeviceInfoHelper): ReferrerFetcher =
            if (instance != null) instance!!
            else ReferrerFetcher(context, deviceInfoHelper).also { instance = it }
}
