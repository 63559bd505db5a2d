/*
 * Holds the inputs of the prediction view: the listing, current user, edit and send flags, AI edit
 * menu items and layout slot.
 */
package app.ui.compose

import com.telvorix.alledor.domain.model.AIEditAction
import com.telvorix.alledor.domain.model.PredictionListing
import com.telvorix.alledor.domain.model.UserProfile

data class ViewPredictionViewState(
    val predictionListing: PredictionListing,
    val currentUser: UserProfile,
    val allowEdit: Boolean,
    val allowSend: Boolean,
    val aiEditMenuItems: List<AIEditAction>,
    val viewLayout: PredictionSlot,
) {
    companion object {
        /**
         * Starting value with the default listing and user, editing and sending both off, an empty
         * AI edit menu and DefaultOnboardingLayout.
         */
        val DEFAULT: ViewPredictionViewState = ViewPredictionViewState(
            predictionListing = PredictionListing.Default,
            currentUser = UserProfile.default,
            allowEdit = false,
            allowSend = false,
            aiEditMenuItems = emptyList(),
            viewLayout = DefaultOnboardingLayout
        )
    }
}
