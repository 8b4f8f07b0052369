/*
 * Checks that Mlog forwards warn, error and wtf to a listener with message, tag set, level name,
 * throwable, logcat level and data, and also writes each to logcat.
 */
package ir.dorravo.internal

import android.util.Log
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MlogTest {
    @Test
    fun listenerReceivesEachLevelWithTagThrowableDataAndLogcatLevel() {
        val received = mutableListOf<List<Any?>>()
        Mlog.addLogListener { message, tags, level, error, logcatLevel, data ->
            received.add(listOf(message, tags, level, error, logcatLevel, data))
        }
        val e = IllegalStateException("boom")

        Mlog.warn("Utils", "careful", e)
        // The error call has no message argument, so the message seen is the exception's toString.
        Mlog.error("Net", e)
        Mlog.wtf("Metrix", "bad", e, "Thread" to "main")

        assertEquals(
            listOf(
                listOf("careful", setOf("Utils"), "WARN", e, "WARN", null),
                listOf(e.toString(), setOf("Net"), "ERROR", e, "ERROR", null),
                listOf("bad", setOf("Metrix"), "WTF", e, "WTF", mapOf("Thread" to "main")),
            ),
            received,
        )
        // Filtering on the throwable ignores unrelated logcat lines; wtf appears at Log.ASSERT.
        assertEquals(
            listOf(Log.WARN, Log.ERROR, Log.ASSERT),
            ShadowLog.getLogs().filter { it.throwable === e }.map { it.type },
        )
    }
}
