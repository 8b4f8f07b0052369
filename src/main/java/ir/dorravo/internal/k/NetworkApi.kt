/*
 * Declares the Retrofit endpoints: a config fetch that resolves against the service base URL, and
 * a crash upload. Both return Calls that have not yet run.
 */
package ir.dorravo.internal.k

import ir.dorravo.internal.network.ServerConfigResponseModel
import ir.dorravo.internal.sentry.model.SentryCrashModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query

internal interface NetworkApi {
    @GET("/config/sdk-config")
    fun fetchConfig(@Query("version") sdkVersion: String,
                    @Query("appId") appId: String,
                    @Query("deeplinkAppId") deeplinkAppId: String
    ): Call<ServerConfigResponseModel>

    /**
     * An absolute URL here overrides the base URL given when the service is created. The headers
     * come entirely from the caller's map, and the response body is ignored.
     */
    @POST("https://sentry.sdk.example/api/6/store/?stacktrace.app.packages=ir.dorravo")
    fun postSentryCrash(@HeaderMap headers: Map<String, String>, @Body crash: SentryCrashModel): Call<Void>
}
