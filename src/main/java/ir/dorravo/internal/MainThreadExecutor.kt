package ir.dorravo.internal

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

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

    /** Waits out the delay on the pool, then runs the command through [execute] on the main thread. */
    override fun schedule(command: Runnable, delay: Long, unit: TimeUnit): ScheduledFuture<*> =
        super.schedule(Runnable { execute(command) }, delay, unit)
}
