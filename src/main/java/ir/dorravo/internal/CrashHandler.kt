package ir.dorravo.internal

import android.os.Looper
import ir.dorravo.internal.di.MetrixInternalComponent

internal object CrashHandler {
    fun install() {
        val currentHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t: Thread, e: Throwable ->
            handleUncaught(currentHandler, t, e)
        }
    }

    /**
     * Runs on the computation executor rather than on the dying thread, so the previous handler is
     * invoked asynchronously.
     */
    private fun handleUncaught(
        currentHandler: Thread.UncaughtExceptionHandler?,
        t: Thread,
        e: Throwable,
    ) {
        cpuExecutor {
            // Crashes traced to Metrix are only reported, so the app's own handler does not see
            // them, except on the main thread: it is dead, and without the previous handler the app
            // would hang.
            if (isMetrixException(e)) {
                reportCrash(t.name, e)
                if (t === Looper.getMainLooper().thread) currentHandler?.uncaughtException(t, e)
            } else {
                currentHandler?.uncaughtException(t, e)
            }
        }
    }

    fun reportCrash(threadName: String, throwable: Throwable) {
        Mlog.wtf("Metrix", "Unhandled exception occurred in Metrix SDK", MetrixUnhandledException(throwable), "Thread" to threadName)
        val injector = MetrixInternals.getComponent(MetrixInternalComponent::class.java)
        injector?.crashReporter()?.report(throwable)
    }

    fun isMetrixException(e: Throwable): Boolean {
        // Matches any class name containing the prefix, including classes outside the SDK that
        // merely share it.
        if (e.stackTrace.any { it.className.contains("ir.dorravo") }) {
            return true
        } else {
            // Package two levels above MetrixInternals
            val metrixLibraryPackage = MetrixInternals::class.java.canonicalName?.substringBeforeLast('.')
                ?.substringBeforeLast('.')
            if (metrixLibraryPackage != null) {
                if (e.stackTrace.any { it.className.contains(metrixLibraryPackage) }) {
                    return true
                }
            }

            // Walks the cause chain recursively and returns false once a throwable has no cause.
            return e.cause?.let { isMetrixException(it) } ?: false
        }
    }
}
