/*
 * Builds one Moshi with Kotlin reflection adapters, shared for JSON conversion.
 */
package ir.dorravo.internal

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class MetrixMoshi {
    val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
}
