package app.core

import kotlinx.coroutines.flow.combine

class FollowersCollector(private val owner: FollowersScreenObserver) {
    suspend fun run() {
        // Re-runs with the latest of both values whenever either flow emits.
        combine(
            owner.followersViewModel.getFollowersId(),
            owner.blockedUsersViewModel.blockedUsers,
            FollowersPagerCoroutine(owner, null, 0)
        ).collect(FollowCollector(owner, 0))
    }
}
