package app.core

import app.ui.compose.EditProfileViewState
import app.ui.compose.LoginViewState
import com.telvorix.alledor.domain.model.DeviceInfo
import com.telvorix.alledor.domain.model.ProfileValidation
import com.telvorix.alledor.domain.model.UserProfile
import com.telvorix.alledor.domain.model.getBestViewLayout

class ViewLayoutCombiner(
    private val kind: Int,
    private val deviceInfo: DeviceInfo,
    private val validation: ProfileValidation,
    private val profile: UserProfile,
    private val viewModel: MainScreenObserver
) {
    fun combine(): Any {
        // Zero builds the edit-profile state; any other value builds a login state that is always
        // marked complete.
        return when (kind) {
            0 -> EditProfileViewState(
                userProfile = profile,
                validation = validation,
                viewLayout = deviceInfo.getBestViewLayout()
            )

            else -> LoginViewState(
                validation = validation,
                viewLayout = deviceInfo.getBestViewLayout(),
                isComplete = true,
                profile = profile
            )
        }
    }
}
