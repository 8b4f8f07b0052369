/*
 * Creates Retrofit services that use HttpClientProvider's client and decode JSON with the SDK's
 * Moshi.
 */
package ir.dorravo.internal.network

import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.internal.k.HttpClientProvider
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal object ServiceGenerator {
    /**
     * Builds a fresh Retrofit per call; Retrofit rejects a baseUrl whose path does not end with a
     * slash.
     */
    fun <T> createService(baseUrl: String, service: Class<T>, moshi: MetrixMoshi): T =
            Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(HttpClientProvider.client)
                    .addConverterFactory(MoshiConverterFactory.create(moshi.moshi))
                    .build()
                    .create(service)
}
