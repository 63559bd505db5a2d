/*
 * Suspends until the profile flow emits once, then stores that first profile in the session,
 * marked as loaded.
 */
package app.ui.compose

import com.telvorix.alledor.domain.model.UserProfile
import kotlinx.coroutines.flow.first
import session.ProfileOrigin

class LoadUserProfileJob(
    private val viewModel: BaseViewModels,
) {
    suspend fun run() {
        val profile: UserProfile = viewModel.profileViewModel.userProfile.first()
        viewModel.sessionViewModel.setProfile(profile, ProfileOrigin.LOADED)
    }
}
