/*
 * Stand-in for Google Play services' advertising-id service, a device service that can't be had
 * here. It installs the Play Store package in Robolectric's package manager and binds the service's
 * intent to a Binder that answers the advertising id and limit-tracking flag it was given.
 */
package stubs

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Binder
import android.os.Parcel
import org.robolectric.Shadows.shadowOf

object PlayServicesStandIn {
    private const val DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService"

    fun install(application: Application, advertisingId: String, limitAdTracking: Boolean) {
        shadowOf(application.packageManager).installPackage(PackageInfo().apply { packageName = "com.android.vending" })
        val service = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                if (code != 1 && code != 2) return super.onTransact(code, data, reply, flags)
                data.enforceInterface(DESCRIPTOR)
                reply!!.writeNoException()
                if (code == 1) reply.writeString(advertisingId) else reply.writeInt(if (limitAdTracking) 1 else 0)
                return true
            }
        }
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(
                Intent("com.google.android.gms.ads.identifier.service.START").setPackage("com.google.android.gms"),
                ComponentName("com.google.android.gms", "AdvertisingIdService"),
                service
        )
    }
}
