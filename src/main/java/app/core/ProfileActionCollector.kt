/*
 * Sends each collected value to a subscription manager profile operation chosen by kind, such as
 * cloud sync, caching, stats, subscription saving, avatar and profile updates, or login
 * validation. Operations that need the profile use case wait on profileUseCaseFlow.first(), so
 * they suspend until a use case is present.
 */
package app.core

import app.viewmodel.AvatarUpdate
import app.viewmodel.SubscriptionStatusSave
import app.viewmodel.ValidateLoginInfo
import com.telvorix.alledor.domain.model.User
import com.telvorix.alledor.domain.model.UserProfile
import com.telvorix.alledor.domain.model.toSubscriptionProfile
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class ProfileActionCollector(
    val viewModel: SubscriptionManager,
    val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> (value as User).run {
                if (!isAnonymous) {
                    // Signed-in, non-anonymous users wait two seconds before the sync scheduler
                    // runs; anonymous users never trigger it.
                    delay(2000)
                    viewModel.syncScheduler.invoke()
                }
            }

            1 -> viewModel.cacheProfileAndStats(value as UserProfile)
            2 -> {
                val puc = viewModel.profileUseCaseFlow.first()
                val userProfile = viewModel.profileViewModel.profile.profileState.value
                // Kind 2 ignores the emitted value and uploads only when the current profile has
                // an id and at least one prediction.
                if (userProfile.id.isNotEmpty() && userProfile.userStats.totalPredictions > 0) {
                    puc.saveProfileToCloud(userProfile)
                }
            }

            3 -> (value as SubscriptionStatusSave).run {
                viewModel.profileUseCaseFlow.first().saveSubscriptionStatus(
                    userId,
                    toSubscriptionProfile(profile)
                )
            }

            4 -> viewModel.reportUserStats(value as User)
            5 -> (value as AvatarUpdate).run {
                viewModel.profileUseCaseFlow.first().updateAvatar(userId, url)
                viewModel.profileViewModel.setProfile(
                    viewModel.profileViewModel.profile.profileState.value.copy(avatarUrl = url)
                )
            }

            6 -> viewModel.updateProfile(value as UserProfile)
            else -> (value as ValidateLoginInfo).run {
                val puc = viewModel.profileUseCaseFlow.first()
                viewModel.profileViewModel.setValidation(puc.validateLoginInfo(loginInfo).copy(id = id))
            }
        }
    }
}
