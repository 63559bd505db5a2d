/*
 * Holds nullable timing and issue fields read from Firebase and converts them into a non-null
 * Estimate.
 */
package com.telvorix.alledor.domain.model

data class FirebaseEstimate(
    val completionTime: Long? = 0,
    val jobTime: Long? = 0,
    val queueWaitTime: Long? = 0,
    val delayTime: Long? = 0,
    val issues: List<String>? = emptyList(),
){
    /**
     * Each null field becomes 0 or an empty list, so the Estimate built here gets no nulls.
     */
    fun toEstimate(): Estimate {
        return Estimate(
            completionTime = completionTime ?: 0,
            jobTime = jobTime ?: 0,
            queueWaitTime = queueWaitTime ?: 0,
            delayTime = delayTime ?: 0,
            issues = issues ?: emptyList()
        )
    }
}
