/*
 * Turns a Throwable into a SentryCrashModel and uploads it asynchronously through SentryApi.
 * report gathers the cause chain from toExceptionModels, the cached advertising id, the memory
 * snapshot and the emulator flag. It then enqueues the call using the key from ServerConfig.
 * Upload results are only logged through Mlog; nothing is retried or passed back to the caller.
 */
package ir.dorravo.internal.l

import android.content.Context
import ir.dorravo.internal.Mlog
import ir.dorravo.internal.ServerConfig
import ir.dorravo.internal.k.SentryApi
import ir.dorravo.internal.sentry.model.ExceptionModel
import ir.dorravo.internal.sentry.model.FrameModel
import ir.dorravo.internal.sentry.model.SentryCrashModel
import ir.dorravo.internal.sentry.model.StackTraceModel
import ir.dorravo.internal.utils.common.AdvertisingInfoProvider
import ir.dorravo.internal.utils.common.ApplicationInfoHelper
import ir.dorravo.internal.utils.common.DeviceInfoHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import java.util.Locale

class SentryReporter(
    private val context: Context,
    private val networkCourier: SentryApi,
    private val applicationInfoHelper: ApplicationInfoHelper,
    private val deviceInfoHelper: DeviceInfoHelper,
    private val advertisingInfoProvider: AdvertisingInfoProvider,
    private val reportDataProvider: MemoryInfoReader,
    private val config: ServerConfig
) {

    /**
     * Sends the crash without waiting; reads the advertising id already cached and never fetches
     * it, since this may run on the main thread.
     */
    fun report(throwable: Throwable) {
        // The emulator probe runs synchronously on the calling thread while this model is built;
        // if advertising info is null, the user id is null.
        val crash = SentryCrashModel(
            message = throwable.message,
            level = "fatal",
            exception = mapOf("values" to toExceptionModels(throwable)),
            user = mapOf("id" to advertisingInfoProvider.advertisingInfo?.advertisingId),
            extra = mapOf("memory" to reportDataProvider.memoryInfo, "emulator" to reportDataProvider.isEmulator())
        )
        // enqueue returns at once, and the callbacks run later, after the request completes or
        // fails.
        networkCourier.sendCrash(config.sentryDSN, crash).enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                // A non-2xx status is wrapped in HttpException so that it can be logged with its
                // code.
                if (!response.isSuccessful) Mlog.error("Sentry", HttpException(response))
            }

            override fun onFailure(call: Call<Void>, t: Throwable) {
                Mlog.error("Sentry", t)
            }
        })
    }

    /**
     * Returns the throwable followed by its causes, outermost first, capped at five entries. For
     * example, A caused by B caused by C gives [A, B, C], while a chain seven deep keeps only the
     * first five. The cap also ends a cause chain that loops back on itself.
     */
    fun toExceptionModels(e: Throwable): List<ExceptionModel> {
        val exceptions = arrayListOf<Throwable>()
        exceptions.add(e)
        var cause = e.cause
        while (cause != null && exceptions.size < 5) {
            exceptions.add(cause)
            cause = cause.cause
        }

        return exceptions.map { throwable ->
            val errorType = throwable.javaClass.canonicalName

            ExceptionModel(
                type = errorType,
                value = throwable.message,
                stacktrace = StackTraceModel(
                    frames = throwable.stackTrace.map { element: StackTraceElement ->
                        FrameModel(
                            module = element.className,
                            file = element.fileName,
                            native = element.isNativeMethod,
                            function = element.methodName,
                            lineNumber = element.lineNumber
                        )
                    }
                )
            )
        }
    }

    enum class ReleaseStage {
        DEVELOPMENT,
        ALPHA,
        BETA,
        STABLE;

        /**
         * Lowercases the name with the default locale, so STABLE becomes "stable".
         */
        override fun toString(): String = name.lowercase(Locale.getDefault())
    }
}
