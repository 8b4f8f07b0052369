package ir.dorravo.internal.utils.common

/**
 * No arguments is the blank result.
 */
data class AdvertisingInfo(
    val advertisingId: String? = null,
    val isLimitAdTrackingEnabled: Boolean? = null
)
