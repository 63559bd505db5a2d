/*
 * Holds a seconds and nanoseconds timestamp pair, both defaulting to zero, and converts it to a
 * PredictionTimestamp.
 */
package com.telvorix.alledor.domain.model

data class StreamTimestampDto(
    val _seconds: Long = 0L,
    val _nanoseconds: Long = 0L
){
    fun toPredictionTimestamp(): PredictionTimestamp {
        // The arguments are passed by position, nanoseconds first and then seconds.
        return PredictionTimestamp(
            _nanoseconds,
            _seconds
        )
    }
}
