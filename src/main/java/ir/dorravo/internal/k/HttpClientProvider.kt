/*
 * Builds one shared OkHttpClient at object initialization. Its calls run on the executor returned
 * by ioExecutor(), and every request passes through an interceptor that sets the User-Agent
 * header.
 */
package ir.dorravo.internal.k

import ir.dorravo.internal.PersistedItem
import ir.dorravo.internal.ioExecutor
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

object HttpClientProvider {
    val client: OkHttpClient = OkHttpClient.Builder()
            .dispatcher(Dispatcher(ioExecutor()))
            .addInterceptor(this::userAgentInterceptor)
            .build()

    fun userAgentInterceptor(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()

        // Uses the http.agent system property after sanitizing it, and falls back to the fixed
        // agent if the property is missing or sanitizes to an empty string.
        val userAgent = System.getProperty("http.agent")
                ?.let { PersistedItem.sanitize(it) }
                ?.takeIf { it.length > 0 }
                ?: "Android-Agent"

        // header replaces any User-Agent already on the request rather than adding a second value.
        return chain.proceed(request.header("User-Agent", userAgent).build())
    }
}
