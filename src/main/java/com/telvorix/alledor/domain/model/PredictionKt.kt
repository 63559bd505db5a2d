/*
 * Adds prediction helpers for remaining time and for URL publishability.
 */
package com.telvorix.alledor.domain.model

import com.telvorix.alledor.domain.use_case.isValidUrl
import java.util.Date

fun Prediction.estimatedTimeToComplete(): Long {
    val start: Long = estimate.completionTime
    // An all-zero timestamp means no creation time, so the estimate is returned unchanged.
    return if (creationTime._seconds == 0L && creationTime._nanoseconds == 0L) {
        start
    } else {
        val predictionDate = creationTime.toDate()
        val now = Date()
        // Subtracts elapsed milliseconds: an estimate of 30000 created 10000 ms ago gives 20000,
        // and the result goes negative once elapsed time passes the estimate.
        start.minus(now.time.minus(predictionDate.time))
    }
}

fun String.isPublishable(): Boolean {
    return isNotEmpty() && isValidUrl(this) &&
            !contains("cdn.picturehost.example")
}
