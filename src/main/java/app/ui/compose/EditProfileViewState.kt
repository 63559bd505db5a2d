/*
 * Bundles the profile being edited, its validation result and a layout slot into one immutable
 * state value for the edit-profile screen.
 */
package app.ui.compose

import com.telvorix.alledor.domain.model.ProfileValidation
import com.telvorix.alledor.domain.model.UserProfile

data class EditProfileViewState(
    val profile: UserProfile,
    val profileValidation: ProfileValidation,
    val layout: PredictionSlot,
) {
    companion object {
        /**
         * Starting state built from the defaults of each model and the default onboarding layout.
         */
        val DEFAULT = EditProfileViewState(
            profile = UserProfile.default,
            profileValidation = ProfileValidation.default,
            layout = DefaultOnboardingLayout,
        )
    }
}
