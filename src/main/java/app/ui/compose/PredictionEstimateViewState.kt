/*
 * Pairs a timestamped prediction estimate with premium and eco mode flags for the UI.
 */
package app.ui.compose

import app.viewmodel.TimeStampedPredictionEstimate

/**
 * View state for the prediction estimate.
 */
data class PredictionEstimateViewState(
    val estimate: TimeStampedPredictionEstimate,
    val isPremium: Boolean,
    val ecoMode: Boolean = false
) {
    companion object {
        /**
         * Starts non-premium with eco mode off and the estimate's own default.
         */
        val DEFAULT = PredictionEstimateViewState(
            estimate = TimeStampedPredictionEstimate.DEFAULT,
            isPremium = false
        )
    }
}
