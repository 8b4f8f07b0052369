/*
 * Checks device-facing pieces under Robolectric. Advertising info is fetched through
 * PlayServicesStandIn at SDK start and kept once set; a fetch is refused on the main thread and
 * comes back blank when the service is absent. It also checks memory figures and emulator signs
 * from MemoryInfoReader, and the User-Agent header that HttpClientProvider's client sends.
 */
package ir.dorravo.internal

import android.app.ActivityManager
import android.os.Looper
import ir.dorravo.component.ComponentRegistry
import ir.dorravo.internal.init.MetrixInitProvider
import ir.dorravo.internal.k.HttpClientProvider
import ir.dorravo.internal.l.MemoryInfo
import ir.dorravo.internal.l.MemoryInfoReader
import ir.dorravo.internal.playservices.PlayServices
import ir.dorravo.internal.utils.common.AdvertisingInfo
import ir.dorravo.internal.utils.common.AdvertisingInfoProvider
import ir.dorravo.internal.utils.common.DeviceInfoHelper
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import stubs.PlayServicesStandIn
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DeviceInfoTest {
    private val application = RuntimeEnvironment.getApplication()

    /** Lets the main looper deliver service connections while another thread waits on them. */
    private fun idleMainLooperUntil(done: () -> Boolean) {
        // Gives up after ten seconds, so a connection that never arrives fails the assertion
        // instead of hanging.
        val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10)
        while (!done() && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun startFetchesTheAdvertisingIdFromPlayServicesAndKeepsTheFirstResult() {
        PlayServicesStandIn.install(application, "ad-id-1", true)
        Robolectric.setupContentProvider(MetrixInitProvider::class.java)
        val provider = ComponentRegistry.metrixInternalComponent.advertisingInfoProvider()
        // The fetch runs on the IO executor started by MetrixInitProvider, so the test polls until
        // the result is set.
        idleMainLooperUntil { provider.advertisingInfo != null }
        assertEquals(AdvertisingInfo("ad-id-1", true), provider.advertisingInfo)

        // Changing the installed service's answer checks that a second fetch does not overwrite
        // the first result.
        PlayServicesStandIn.install(application, "ad-id-2", false)
        val later = ioExecutor().submit(provider::fetchAdvertisingInfo)
        idleMainLooperUntil(later::isDone)
        later.get()
        assertEquals(AdvertisingInfo("ad-id-1", true), provider.advertisingInfo)
    }

    @Test
    fun advertisingInfoIsRefusedOnTheMainThreadAndBlankWithoutThePlayStore() {
        val provider = AdvertisingInfoProvider(PlayServices(application))
        // Called on the test's main thread, the fetch throws IllegalStateException instead of
        // blocking.
        assertThrows(IllegalStateException::class.java) { provider.fetchAdvertisingInfo() }

        // Off the main thread with no Play Store installed, the fetch completes and leaves the
        // blank AdvertisingInfo().
        ioExecutor().submit(provider::fetchAdvertisingInfo).get(10, TimeUnit.SECONDS)
        assertEquals(AdvertisingInfo(), provider.advertisingInfo)
    }

    @Test
    fun memoryInfoAndEmulatorSignsComeFromTheDevice() {
        // Robolectric's ActivityManager shadow supplies these figures, which MemoryInfoReader must
        // report unchanged.
        shadowOf(application.getSystemService(ActivityManager::class.java)).setMemoryInfo(ActivityManager.MemoryInfo().apply {
            totalMem = 4_000_000
            availMem = 1_000_000
            lowMemory = true
        })
        val reader = MemoryInfoReader(application, DeviceInfoHelper())
        assertEquals(MemoryInfo(4_000_000, 1_000_000, true), reader.memoryInfo)

        // Robolectric's default Build values do not count as an emulator; the fingerprint set
        // next, beginning with generic, does.
        assertFalse(reader.isEmulator())
        ShadowBuild.setFingerprint("generic/sdk_gphone64_arm64/emu64a:15/AE3A/1:user/release-keys")
        assertTrue(reader.isEmulator())
    }

    @Test
    fun requestsCarryTheSanitizedUserAgentOrAndroidAgent() {
        MockWebServer().use { server ->
            fun userAgentSentFor(agent: String): String? {
                // The client derives User-Agent from the http.agent property, as the two cases
                // below show.
                System.setProperty("http.agent", agent)
                server.enqueue(MockResponse())
                HttpClientProvider.client.newCall(Request.Builder().url(server.url("/")).build()).execute().close()
                return server.takeRequest(10, TimeUnit.SECONDS)!!.getHeader("User-Agent")
            }
            // Non-ASCII characters are dropped from the agent and the rest is kept, so two spaces
            // remain where Ü was.
            assertEquals("Dalvik/2.1.0 (Linux;  Android 15)", userAgentSentFor("Dalvik/2.1.0 (Linux; Ü Android 15)"))
            // An agent that sanitizes to nothing is replaced by Android-Agent.
            assertEquals("Android-Agent", userAgentSentFor("دستگاه"))
        }
    }
}
