/*
 * Turns each emitted FollowRequest into follow, unfollow or block work against the screen
 * observer's use cases. emit passes every value to handleRequest, and requests are handled one at
 * a time in the collecting coroutine. Follow and unfollow take the current follow-stats use case,
 * change the relation, restart the load in the held scope, then refresh followers for both
 * profiles. Block is handed to the blocked-users view model.
 */
package app.core

import androidx.lifecycle.LifecycleCoroutineScope
import com.telvorix.alledor.domain.logic.FollowRequest
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * Collector for handling follow, unfollow, and block actions.
 */
class FollowRequestCollector(
    private val manager: FollowersScreenObserver,
    private val lifecycleOwner: LifecycleCoroutineScope,
) : FlowCollector<FollowRequest> {
    override suspend fun emit(value: FollowRequest) {
        handleRequest(value)
    }

    private suspend fun handleRequest(request: FollowRequest) {
        // The profile state is read once per request, so changes made while the request is handled
        // are not seen by it.
        val profile = manager.profileViewModel.profileState.value
        val eventLogger = manager.eventLogger
        when (request) {
            is FollowRequest.Follow -> {
                val profileToFollow = request.profileToFollow
                // Checks run in order and only the first match is reported; for example, an empty
                // target id is reported even when the own id is empty too. When any check matches,
                // no relation is changed.
                when {
                    profileToFollow.id.isEmpty() -> {
                        eventLogger.reportError(
                            IllegalStateException("Profile to Follow id is empty during follow request"),
                            "FollowersManager.observeFollowRequests",
                        )
                    }
                    profile.id.isEmpty() -> {
                        eventLogger.reportError(
                            IllegalStateException("Profile id is empty during follow request"),
                            "FollowersManager.observeFollowRequests",
                        )
                    }
                    profile.id == profileToFollow.id -> {
                        eventLogger.reportError(
                            IllegalStateException("Users can not follow themselves"),
                            "FollowersManager.observeFollowRequests",
                        )
                    }
                    else -> {
                        // first() takes the value the flow holds at this moment and stops
                        // collecting, so each request uses the instance current at that time.
                        var followStatsUseCase = manager.followStatsUseCaseFlow.first()
                        followStatsUseCase.followUser(profileToFollow.id, profile.id)
                        manager.restartLoad(
                            lifecycleOwner,
                            profileToFollow.id,
                            profile.id,
                        )
                        val followersUseCase = manager.followersUseCaseFlow.first()
                        followersUseCase.refreshFollowers(listOf(profile.id, profileToFollow.id))
                    }
                }
            }
            is FollowRequest.Unfollow -> {
                val profileToUnfollow = request.profileToUnfollow
                var followStatsUseCase = manager.followStatsUseCaseFlow.first()
                followStatsUseCase.unfollowUser(profileToUnfollow.id, profile.id)
                manager.restartLoad(
                    lifecycleOwner,
                    profileToUnfollow.id,
                    profile.id,
                )
                val followersUseCase = manager.followersUseCaseFlow.first()
                followersUseCase.refreshFollowers(listOf(profile.id, profileToUnfollow.id))
            }
            is FollowRequest.Block -> {
                manager.blockedUsersViewModel.blockUser(request.profileToBlock, profile.id)
            }
        }
    }
}
