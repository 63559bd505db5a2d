/*
 * Suspending three-argument function that turns device info, profile validation and a user profile
 * into a screen state. The kind given at construction decides whether an edit-profile state or a
 * login state is built.
 */
package app.core

import app.ui.compose.EditProfileViewState
import app.ui.compose.LoginViewState
import com.telvorix.alledor.domain.model.DeviceInfo
import com.telvorix.alledor.domain.model.ProfileValidation
import com.telvorix.alledor.domain.model.UserProfile
import com.telvorix.alledor.domain.model.getBestViewLayout

class ViewLayoutCombiner(
    private val viewModel: MainScreenObserver,
    private val kind: Int
) : suspend (DeviceInfo, ProfileValidation, UserProfile) -> Any {
    override suspend fun invoke(deviceInfo: DeviceInfo, validation: ProfileValidation, profile: UserProfile): Any {
        // Zero builds the edit-profile state; any other value builds a login state that opens in
        // log-in mode.
        return when (kind) {
            // Both branches take the layout from getBestViewLayout on the device info. Only the
            // state type differs, along with the login state's fixed createEmailAccount of false.
            0 -> EditProfileViewState(
                profile = profile,
                profileValidation = validation,
                layout = deviceInfo.getBestViewLayout()
            )

            else -> LoginViewState(
                profileValidation = validation,
                layout = deviceInfo.getBestViewLayout(),
                createEmailAccount = false,
                userProfile = profile
            )
        }
    }
}
