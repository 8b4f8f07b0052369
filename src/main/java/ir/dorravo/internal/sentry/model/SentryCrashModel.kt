package ir.dorravo.internal.sentry.model

/**
 * A crash in Sentry's store-event form.
 */
class SentryCrashModel(
    val message: String?,
    val level: String,
    val exception: Map<String, List<ExceptionModel>>,
    val user: Map<String, String?>,
    val extra: Map<String, Any?>
)
