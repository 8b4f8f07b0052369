/*
 * Holds the MetrixMoshi and Context it is constructed with.
 */
package ir.dorravo.internal

import android.content.Context

class MetrixStorage(
    private val moshi: MetrixMoshi,
    private val context: Context
)
