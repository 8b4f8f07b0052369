/*
 * Stand-in for the crash server at sentry.sdk.example, which can't be had here. MockWebServer
 * serves as the HTTPS proxy for that host, and the JVM's proxy and trust-store settings point the
 * SDK's client at it, so no code of the SDK changes. It hands back the crash reports it received.
 * Touch it before the SDK builds HttpClientProvider.client, which reads the trust store once.
 */
package stubs

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import java.io.File
import java.security.KeyStore
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

object CrashServerStandIn {
    private const val HOST = "sentry.sdk.example"
    private const val PASSWORD = "stand-in"
    private val reports = LinkedBlockingQueue<RecordedRequest>()
    private val server = MockWebServer()

    init {
        val certificate = HeldCertificate.Builder().addSubjectAlternativeName(HOST).build()
        server.useHttps(HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), true)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (request.method == "CONNECT") return peek()
                reports.add(request)
                return MockResponse()
            }

            // Answers a CONNECT by starting TLS for the tunnelled host.
            override fun peek() = MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END)
        }
        server.start()
        val trustStore = File.createTempFile("crash-server", ".p12").apply { deleteOnExit() }
        val keyStore = KeyStore.getInstance("PKCS12").apply {
            load(null, null)
            setCertificateEntry(HOST, certificate.certificate)
        }
        trustStore.outputStream().use { keyStore.store(it, PASSWORD.toCharArray()) }
        System.setProperty("https.proxyHost", server.hostName)
        System.setProperty("https.proxyPort", server.port.toString())
        System.setProperty("javax.net.ssl.trustStore", trustStore.path)
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD)
    }

    /**
     * The next crash report received, waiting up to ten seconds for it; null when none came.
     */
    fun takeReport(): RecordedRequest? = reports.poll(10, TimeUnit.SECONDS)
}
