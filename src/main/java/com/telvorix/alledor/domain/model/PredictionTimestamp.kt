/*
 * Stores a point in time as separate seconds and nanoseconds fields and converts it to and from
 * java.util.Date.
 */
package com.telvorix.alledor.domain.model

import java.util.Date
import java.util.concurrent.TimeUnit

data class PredictionTimestamp(
    val _nanoseconds: Long = 0L,
    val _seconds: Long = 0L
) {
    fun toDate(): Date {
        // Nanoseconds are truncated to whole milliseconds, e.g. 5 s and 1,500,000 ns give 5001 ms.
        val milliseconds = TimeUnit.SECONDS.toMillis(_seconds) + TimeUnit.NANOSECONDS.toMillis(_nanoseconds)
        return Date(milliseconds)
    }

    companion object {
        fun now(): PredictionTimestamp {
            val date = Date()
            val seconds = TimeUnit.MILLISECONDS.toSeconds(date.time)
            // Only the leftover milliseconds become nanoseconds, e.g. 1500 ms gives seconds 1 and
            // nanoseconds 500,000,000, so precision is one millisecond.
            val nanoseconds = TimeUnit.MILLISECONDS.toNanos(date.time - TimeUnit.SECONDS.toMillis(seconds))

            return PredictionTimestamp(_nanoseconds = nanoseconds, _seconds = seconds)
        }
    }
}
