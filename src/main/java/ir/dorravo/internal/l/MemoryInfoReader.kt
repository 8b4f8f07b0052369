/*
 * Collects device facts for crash reports: a memory snapshot from ActivityManager and an emulator
 * flag. The memory snapshot is computed once, lazily, and then reused, so every later read returns
 * the first values rather than current ones. isEmulator is recomputed on each call: it consults
 * EmulatorChecker first, then probes a fixed list of paths for existence.
 */
package ir.dorravo.internal.l

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import ir.dorravo.internal.m.EmulatorChecker
import ir.dorravo.internal.utils.common.DeviceInfoHelper
import java.io.File

class MemoryInfoReader(
    private val context: Context,
    private val deviceInfoHelper: DeviceInfoHelper
) {
    /**
     * Resolved through the application context; the nullable cast lets a missing service yield
     * null instead of throwing.
     */
    private val activityManager: ActivityManager? by lazy {
        context.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
    }

    val memoryInfo: MemoryInfo? by lazy {
        try {
            val info = ActivityManager.MemoryInfo()
            // If the service is null, this query is skipped and the MemoryInfo is built from an
            // info object that was never filled.
            activityManager?.getMemoryInfo(info)
            MemoryInfo(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) info.totalMem else null,
                    info.availMem,
                    info.lowMemory
            )
        } catch (e: Exception) {
            // Any failure while querying turns the whole snapshot into null, and the reporter
            // sends that null as is.
            null
        }
    }

    fun isEmulator(): Boolean {
        // A positive answer here skips the file probes entirely.
        if (EmulatorChecker.check())
            return true

        // Files whose presence indicates a known emulator
        val emulatorRelatedFiles = arrayOf("/dev/socket/genyd",
                "/dev/socket/baseband_genyd",
                "/dev/socket/qemud",
                "/dev/qemu_pipe",
                "ueventd.android_x86.rc",
                "x86.prop",
                "ueventd.ttVM_x86.rc",
                "init.ttVM_x86.rc",
                "fstab.ttVM_x86",
                "fstab.vbox86",
                "init.vbox86.rc",
                "ueventd.vbox86.rc",
                "fstab.andy",
                "ueventd.andy.rc",
                "fstab.nox",
                "init.nox.rc",
                "ueventd.nox.rc",
                "/system/app/IME/IME.apk",
                "/system/app/AmazeFileManager/AmazeFileManager.apk",
                "/system/app/Launcher/launcher_3.6.1_en_signed.apk",
                "/system/app/Launcher/lib/x86/libmaa.so")
        var result = false
        for (i in emulatorRelatedFiles.indices) {
            // An exception for one path is ignored, and the loop moves on to the next path.
            try {
                val f = File(emulatorRelatedFiles[i])
                // The first existing path ends the scan; if no path exists, result stays false.
                if (f.exists()) {
                    result = true
                    break
                }
            } catch (ignored: Exception) {
            }
        }
        return result
    }
}
