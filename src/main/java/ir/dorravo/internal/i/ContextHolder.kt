/*
 * Immutable wrapper around one Context; ContextModule stores it so AppContextHolder can read it.
 */
package ir.dorravo.internal.i

import android.content.Context

class ContextHolder(
    val context: Context
)
