/*
 * Holds a public Context; AdvertisingInfoProvider_Provider builds it from the application context.
 */
package ir.dorravo.internal.playservices

import android.content.Context

class PlayServices(val context: Context)
