package com.telvorix.alledor.domain.model

/**
 * Estimated time data for a job.
 * [completionTime], [jobTime], [queueWaitTime] and [delayTime] default to 0.
 * [issues] is a list of detected issues, empty if none.
 */
data class Estimate(
    val completionTime: Long = 0,
    val jobTime: Long = 0,
    val queueWaitTime: Long = 0,
    val delayTime: Long = 0,
    val issues: List<String> = emptyList(),
) {
    /**
     * DEFAULT equals Estimate(), so every field is zero and issues is empty.
     */
    companion object {
        val DEFAULT = Estimate()
    }
}
