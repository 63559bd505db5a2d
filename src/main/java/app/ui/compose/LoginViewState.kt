/*
 * Bundles a profile validation, a layout slot, an account-creation flag and a user profile into
 * one immutable value that is changed through copy.
 */
package app.ui.compose

import com.telvorix.alledor.domain.model.ProfileValidation
import com.telvorix.alledor.domain.model.UserProfile

data class LoginViewState(
    val profileValidation: ProfileValidation,
    val layout: PredictionSlot,
    val createEmailAccount: Boolean,
    val userProfile: UserProfile,
) {
    companion object {
        /**
         * This single instance is built once when the companion is initialized and is shared by
         * every reader.
         */
        val DEFAULT = LoginViewState(
            profileValidation = ProfileValidation(),
            layout = DefaultOnboardingLayout,
            createEmailAccount = false,
            userProfile = UserProfile(),
        )
    }
}
