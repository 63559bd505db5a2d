/*
 * Combines the followers id, with null turned into an empty string, with the blocked users, builds
 * a pager result for each pair and collects it.
 */
package app.core

import kotlinx.coroutines.flow.combine

class FollowersCollector(private val owner: FollowersScreenObserver) {
    suspend fun run() {
        combine(
            owner.followersViewModel.followersId,
            owner.blockedUsersViewModel.blockedUsers,
            { userId, blocked -> followersPagerCoroutine(owner, userId.orEmpty(), blocked, 0) }
        ).collect(FollowCollector(owner, 0))
    }
}
