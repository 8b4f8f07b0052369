/*
 * Scheduled thread pool that carries a name, checks each finished task for an exception and
 * reports any it finds through CrashHandler.reportCrash, using the pool's name as the thread
 * label. schedule(Time, f) converts the delay to milliseconds before handing it to the pool.
 */
package ir.dorravo.internal

import ir.dorravo.internal.utils.common.Time
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Reports exceptions thrown by its tasks through [CrashHandler]
 */
internal open class NamedExecutor(val name: String, size: Int = 1) : ScheduledThreadPoolExecutor(size) {
    fun schedule(delay: Time, f: () -> Unit) {
        schedule(
            Runnable {
                runTask(f)
            },
            delay.toMillis(),
            TimeUnit.MILLISECONDS,
        )
    }

    /**
     * Runs on the worker thread after each task. Tasks in a scheduled pool run wrapped as Futures,
     * so their exceptions arrive here as a null throwable and are read back from the Future.
     */
    override fun afterExecute(runnable: Runnable, throwable: Throwable?) {
        super.afterExecute(runnable, throwable)

        // Exceptions of tasks wrapped in a Future only surface through Future.get()
        var unhandledThrowable = throwable
        if (unhandledThrowable == null && runnable is Future<*>) {
            try {
                // The isDone check keeps get() from blocking, and a cancelled task's
                // CancellationException is reported like a failure.
                if (runnable.isDone) {
                    runnable.get()
                }
            } catch (ce: CancellationException) {
                unhandledThrowable = ce
            } catch (ee: ExecutionException) {
                unhandledThrowable = ee.cause
            } catch (ie: InterruptedException) {
                Thread.currentThread().interrupt() // ignore/reset
            }
        }
        if (unhandledThrowable != null) {
            CrashHandler.reportCrash(name, unhandledThrowable)
        }
    }

    companion object {
        private fun runTask(f: () -> Unit) {
            f()
        }
    }
}
