package ir.dorravo.internal

import ir.dorravo.internal.k.SentryApi

/**
 * The crash report's X-Sentry-Auth header ends with sentry_key set to sentryDSN.
 */
class ServerConfig(
    private val metrixLifecycle: MetrixGlobalLifecycle,
    private val sentryApi: SentryApi,
    private val storage: MetrixStorage
) {
    /**
     * A placeholder key, like the placeholder hosts in NetworkApi.
     */
    val sentryDSN: String = "00000000000000000000000000000000"
}
