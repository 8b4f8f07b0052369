/*
 * Decides whether the device is an emulator purely from android.os.Build strings and fixed
 * markers.
 */
package ir.dorravo.internal.m

import android.os.Build

internal object EmulatorChecker {
    /**
     * True when android.os.Build names a known emulator.
     */
    fun check(): Boolean =
            listOf(Build.FINGERPRINT, Build.BRAND, Build.DEVICE).any { it.startsWith("generic") } ||
                    listOf(Build.MODEL, Build.PRODUCT).any {
                        // These are case-sensitive substring tests; fingerprint, brand and device
                        // instead need the generic prefix.
                        it.contains("google_sdk") || it.contains("Emulator") || it.contains("Android SDK built for x86")
                    } ||
                    Build.MANUFACTURER.contains("Genymotion")
}
