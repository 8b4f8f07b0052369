/*
 * A duration as amount plus TimeUnit; Time(2, SECONDS).toMillis() returns 2000.
 */
package ir.dorravo.internal.utils.common

import java.util.concurrent.TimeUnit

internal class Time(private val value: Long, private val unit: TimeUnit) {
    fun toMillis(): Long = unit.toMillis(value)
}
