/*
 * Declares ReferrerFetcher, which stores the Context and DeviceInfoHelper it is constructed with.
 */
package ir.dorravo.installreferrer

import android.content.Context
import ir.dorravo.internal.utils.common.DeviceInfoHelper

internal class ReferrerFetcher(
    private val context: Context,
    private val deviceInfoHelper: DeviceInfoHelper
)
