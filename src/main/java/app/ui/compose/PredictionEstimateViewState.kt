package app.ui.compose

import app.viewmodel.TimeStampedEstimate

/**
 * View state for the prediction estimate.
 */
internal data class PredictionEstimateViewState(
    val estimate: TimeStampedEstimate,
    val isPremium: Boolean,
    val ecoMode: Boolean = false
) {
    /**
     * DEFAULT is non-premium with eco mode off, built on the estimate's own default.
     */
    companion object {
        val DEFAULT = PredictionEstimateViewState(
            estimate = TimeStampedEstimate.DEFAULT,
            isPremium = false
        )
    }
}
