/*
 * Pairs an Estimate with a Long uptimeMillis stamp as one immutable value.
 */
package app.viewmodel

import com.telvorix.alledor.domain.model.Estimate

data class TimeStampedPredictionEstimate(
    val estimate: Estimate,
    val uptimeMillis: Long
) {
    companion object {
        /**
         * Built once, with a default Estimate and uptimeMillis of zero.
         */
        val DEFAULT = TimeStampedPredictionEstimate(
            estimate = Estimate(),
            uptimeMillis = 0L
        )
    }
}
