package app.ui.compose

import com.telvorix.alledor.domain.model.Prediction

/**
 * State of the NSFW view: the flagged prediction, whether its image is unlocked, the current
 * user's id, and whether an ad is shown beside it in the given layout.
 */
data class NsfwViewState(
    val prediction: Prediction = Prediction.default,
    val isUnlocked: Boolean = false,
    val userId: String = "",
    val showAd: Boolean = false,
    val adsEnabled: Boolean = false,
    val slot: PredictionSlot = DefaultOnboardingLayout
) {
    companion object {
        /**
         * One shared instance with all defaults: locked, empty user id, no ad, ads off,
         * DefaultOnboardingLayout slot.
         */
        val Default = NsfwViewState()
    }
}
