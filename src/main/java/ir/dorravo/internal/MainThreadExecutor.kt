package ir.dorravo.internal

import android.os.Handler
import android.os.Looper

internal class MainThreadExecutor() : NamedExecutor("ui thread") {
    /**
     * A new Handler is created per command, and exceptions are reported instead of being rethrown
     * on the main thread.
     */
    override fun execute(command: Runnable) {
        Handler(Looper.getMainLooper()).post {
            try {
                command.run()
            } catch (e: Throwable) {
                CrashHandler.reportCrash(name, e)
            }
        }
    }
}
