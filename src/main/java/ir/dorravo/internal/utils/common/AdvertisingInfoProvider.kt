/*
 * Reads the device's advertising id and limit-ad-tracking flag by binding to the Google Play
 * services advertising id service and issuing raw binder transactions, then caches the result.
 * fetchAdvertisingInfo is the entry point. It stores whatever getGooglePlayAdId returns in
 * advertisingInfo, which callers read afterwards; the property stays null until a fetch completes.
 */
package ir.dorravo.internal.utils.common

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.IBinder
import android.os.Looper
import android.os.Parcel

import ir.dorravo.internal.Mlog
import ir.dorravo.internal.playservices.AdInfoServiceConnection
import ir.dorravo.internal.playservices.PlayServices

class AdvertisingInfoProvider(private val playServices: PlayServices) {

    /**
     * Set only by fetchAdvertisingInfo; the blank AdvertisingInfo returned on failure is also
     * non-null, so a failed lookup is cached and never retried.
     */
    var advertisingInfo: AdvertisingInfo? = null
        private set

    /**
     * This method must be called from background thread.
     */
    fun fetchAdvertisingInfo() {
        if (advertisingInfo == null) {
            advertisingInfo = getGooglePlayAdId(playServices)
        }
    }

    /**
     * Do not call this method from main thread.
     */
    private fun getGooglePlayAdId(playServices: PlayServices): AdvertisingInfo {
        // Binding and the wait for the binder below must not run on the main thread; this
        // exception is not caught in fetchAdvertisingInfo and reaches its caller.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw IllegalStateException("fetchAdvertisingId Cannot be called from the main thread")
        }
        val context = playServices.context
        // Skip Google Play and return blank id if Google Play is not installed
        try {
            context.packageManager.getPackageInfo("com.android.vending", 0)
        } catch (e: PackageManager.NameNotFoundException) {
            Mlog.warn("Utils", "google play is not installed, package 'com.android.vending' not found", e)
            return AdvertisingInfo()
        }
        val connection = AdInfoServiceConnection()
        val intent = Intent("com.google.android.gms.ads.identifier.service.START").setPackage("com.google.android.gms")
        try {
            if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                // The binder arrives through the connection's queue after bindService succeeds,
                // and both transactions below use it.
                val binder: IBinder = connection.queue.take()
                // Transaction 1 of the advertising id service returns the advertising id
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                val adId = try {
                    data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService")
                    binder.transact(1, data, reply, 0)
                    reply.readException()
                    reply.readString().toString()
                } finally {
                    data.recycle()
                    reply.recycle()
                }
                // Transaction 2 returns whether limit ad tracking is enabled
                val limitData = Parcel.obtain()
                val limitReply = Parcel.obtain()
                val limitTracking = try {
                    limitData.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService")
                    limitData.writeInt(1)
                    binder.transact(2, limitData, limitReply, 0)
                    limitReply.readException()
                    limitReply.readInt() != 0
                } finally {
                    limitData.recycle()
                    limitReply.recycle()
                }
                // Returned only when both transactions succeed; the finally block still unbinds
                // the connection.
                return AdvertisingInfo(adId, limitTracking)
            }
        } catch (e: Exception) {
            // Any failure in binding or in either transaction is logged here and turned into a
            // blank AdvertisingInfo at the end.
            Mlog.error("Utils", e)
        } finally {
            context.unbindService(connection)
        }
        return AdvertisingInfo()
    }
}
