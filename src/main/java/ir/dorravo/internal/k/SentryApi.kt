/*
 * Wraps the Retrofit NetworkApi service to upload crash models, adding the authentication header
 * and JSON content-type header that the upload expects.
 */
package ir.dorravo.internal.k

import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.internal.network.ServiceGenerator
import ir.dorravo.internal.sentry.model.SentryCrashModel
import retrofit2.Call

class SentryApi(
    moshi: MetrixMoshi
) {
    private val api = ServiceGenerator.createService("https://cdn.sdk.example/", NetworkApi::class.java, moshi)

    /**
     * The returned Call has not run yet, so the caller must enqueue or execute it; sentryDSN is
     * embedded as the sentry_key value.
     */
    fun sendCrash(sentryDSN: String, crash: SentryCrashModel): Call<Void> = api.postSentryCrash(mapOf(
            "X-Sentry-Auth" to "Sentry sentry_version=6,sentry_client=sentry-java/1.7.5,sentry_key=$sentryDSN",
            "Content-Type" to "application/json"
    ), crash)
}
