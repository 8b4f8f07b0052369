/*
 * One stack frame; @Json renames file and lineNumber to the filename and lineno keys.
 */
package ir.dorravo.internal.sentry.model

import com.squareup.moshi.Json

data class FrameModel(
    val module: String,
    @Json(name = "filename") val file: String?,
    val native: Boolean,
    val function: String,
    @Json(name = "lineno") val lineNumber: Int
)
