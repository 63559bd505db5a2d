/*
 * Fetches follow stats for a user and profile with refresh on, storing each emitted state's data
 * and skipping states whose data is null.
 */
package app.core

import kotlinx.coroutines.flow.first

class FollowStatsLoader(private val viewModel: FollowersScreenObserver, private val userId: String, private val profileId: String) {
    suspend fun run() {
        with(viewModel) {
            // Only the first use case the flow emits is used.
            val getFollowStatsUseCase = followStatsUseCaseFlow.first()
            // The cached counts come first, then the back end's.
            getFollowStatsUseCase.getFollowStats(
                userId = userId,
                followerId = profileId,
                refresh = true
            ).collect { state ->
                state.data?.let { followStatsViewModel.setUserFollowStats(it) }
            }
        }
    }
}
