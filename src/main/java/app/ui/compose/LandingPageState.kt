/*
 * An immutable snapshot of the landing page. Every field has a default, so `LandingPageState()`
 * with no arguments is a complete state, and changes are made with `copy`.
 */
package app.ui.compose

import com.telvorix.alledor.domain.model.AIEditAction
import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.model.PredictionListing
import com.telvorix.alledor.domain.model.UserProfile

/**
 * Data class for Landing Page state configuration.
 */
data class LandingPageState(
    val predictionListing: PredictionListing = PredictionListing.Default,
    val remixPrediction: Prediction = predictionListing.prediction,
    val showUpgradeToPremium: Boolean = false,
    val enableRemix: Boolean = false,
    val allowAiEdit: Boolean = false,
    val callbackUrl: String = "",
    val allowPublish: Boolean = false,
    val userProfile: UserProfile = UserProfile.default,
    val editEnabled: Boolean = false,
    val aiEditMenuItems: List<Any> = emptyList(),
    val layout: PredictionSlot = DefaultOnboardingLayout,
    val selectedEditAction: AIEditAction? = null,
    val loading: Boolean = false,
    val statusMessage: String = "",
) {
    /**
     * `DEFAULT` is one shared instance built from all the defaults.
     */
    companion object {
        /**
         * Because `remixPrediction` is a constructor parameter, `copy(predictionListing = x)`
         * keeps the old remix prediction; only a new construction takes `x.prediction` as the
         * default.
         */
        val DEFAULT = LandingPageState()
    }
}
