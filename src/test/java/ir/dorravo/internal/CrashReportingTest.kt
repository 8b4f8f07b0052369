/*
 * Starts the SDK under Robolectric and checks its crash path. A failing task must reach
 * CrashServerStandIn as a store request, and CrashHandler must forward only some exceptions to the
 * previous handler. Looping cause chains must stop at five models, and the UI and IO executors
 * must report failures, run work and wait out delays.
 */
package ir.dorravo.internal

import android.os.Looper
import ir.dorravo.internal.di.MetrixInternalComponent
import ir.dorravo.internal.init.MetrixInitProvider
import ir.dorravo.internal.utils.common.Time
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.CrashServerStandIn
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CrashReportingTest {
    @Before
    fun start() {
        // Starts the stand-in before the SDK first builds its HTTP client.
        CrashServerStandIn.hashCode()
        // Runs MetrixInitProvider.onCreate, registering components and installing the crash
        // handler before each test.
        Robolectric.setupContentProvider(MetrixInitProvider::class.java)
    }

    /** The first crash report whose body holds text, with that body. */
    private fun reportHolding(text: String) =
            generateSequence { CrashServerStandIn.takeReport() }.map { it to it.body.readUtf8() }.first { it.second.contains(text) }

    @Test
    fun taskThatThrowsOnTheComputationThreadReachesTheCrashServer() {
        ThreadPools.computationThread.execute { throw IllegalStateException("task failed", IOException("disk full")) }

        val (report, body) = reportHolding("task failed")
        assertEquals("POST", report.method)
        assertEquals("/api/6/store/", report.requestUrl!!.encodedPath)
        // Compared against ServerConfigProvider's key, not a literal, so the test follows whatever
        // key is configured.
        assertTrue(report.getHeader("X-Sentry-Auth")!!.endsWith("sentry_key=${ServerConfigProvider.get().sentryDSN}"))
        // Both the thrown exception and its IOException cause must appear, with file names and
        // line numbers.
        listOf("\"level\":\"fatal\"", "\"type\":\"java.lang.IllegalStateException\"", "\"value\":\"task failed\"",
                "\"type\":\"java.io.IOException\"", "\"value\":\"disk full\"", "\"lineno\":", "\"filename\":", "\"emulator\":false")
                .forEach { assertTrue(it, body.contains(it)) }
    }

    @Test
    fun crashHandlerPassesOnlyExceptionsFromOutsideTheSdkOrOnTheMainThreadToThePreviousHandler() {
        val passedOn = mutableListOf<Throwable>()
        // Set before install so CrashHandler takes it as the previous handler; passedOn records
        // what it forwards.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> passedOn.add(e) }
        CrashHandler.install()
        fun thrownAt(className: String, cause: Throwable? = null) = RuntimeException(className, cause).apply {
            stackTrace = arrayOf(StackTraceElement(className, "run", "File.kt", 1))
        }
        val outside = thrownAt("com.example.App")
        val onMainThread = thrownAt("ir.dorravo.Sdk")
        val handler = Thread.getDefaultUncaughtExceptionHandler()!!

        // An app exception with an SDK exception as its cause is not forwarded either, so causes
        // count too.
        listOf(outside, thrownAt("ir.dorravo.Sdk"), thrownAt("com.example.App", thrownAt("ir.dorravo.Sdk")))
                .forEach { handler.uncaughtException(Thread("worker"), it) }
        handler.uncaughtException(Looper.getMainLooper().thread, onMainThread)
        // Waits for an empty task on the computation thread so that work queued there before it
        // has run.
        ThreadPools.computationThread.submit {}.get()

        assertEquals(listOf(outside, onMainThread), passedOn)
    }

    @Test
    fun toExceptionModelsKeepsAtMostFiveThrowablesAndEndsOnALoopingCauseChain() {
        val first = Exception("a")
        // Makes the cause chain loop: a's cause is b and b's cause is a.
        first.initCause(Exception("b", first))

        val models = MetrixInternals.getComponent(MetrixInternalComponent::class.java)!!.crashReporter().toExceptionModels(first)

        // The walk stops at five models, so the looping pair yields a, b, a, b, a.
        assertEquals(listOf("a", "b", "a", "b", "a"), models.map { it.value })
    }

    @Test
    fun mainThreadFailureIsReportedNotRethrownAndScheduleWaitsForItsDelay() {
        // Reported rather than rethrown, so idling the main looper below does not throw into the
        // test.
        ThreadPools.uiThread.execute { throw IllegalStateException("ui failed") }
        shadowOf(Looper.getMainLooper()).idle()
        reportHolding("ui failed")

        val ranOn = mutableListOf<Thread>()
        ThreadPools.uiThread.schedule(Runnable { ranOn.add(Thread.currentThread()) }, 10, TimeUnit.MILLISECONDS).get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Looper.getMainLooper().thread), ranOn)

        val ran = CountDownLatch(1)
        val scheduledAt = System.nanoTime()
        // The IO executor's schedule overload takes a Time; the elapsed check confirms it waited
        // at least 300 ms before running.
        ThreadPools.ioThread.schedule(Time(300, TimeUnit.MILLISECONDS)) { ran.countDown() }
        assertTrue(ran.await(5, TimeUnit.SECONDS))
        assertTrue(System.nanoTime() - scheduledAt >= TimeUnit.MILLISECONDS.toNanos(300))
    }
}
