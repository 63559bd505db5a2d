package app.core

import kotlinx.coroutines.flow.first

class FollowStatsLoader(private val viewModel: FollowersScreenViewModel, private val userId: String, private val profileId: String) {
    suspend fun run() {
        with(viewModel) {
            // Takes the current use case once; later changes to it are not picked up by this load.
            val getFollowStatsUseCase = followStatsUseCase.first()
            // Always loads as another user's profile, never as the current user's.
            getFollowStatsUseCase.getFollowStats(
                userId = userId,
                profileId = profileId,
                isCurrentUser = false
            ).collect(
                FollowersScreenObserver(viewModel)
            )
        }
    }
}
