/*
 * Combines the following id with the blocked users list. Each pairing is passed to
 * followersPagerCoroutine, with a null id turned into an empty string, and the results are
 * collected by FollowCollector.
 */
package app.core

import kotlinx.coroutines.flow.combine

internal class FollowingCombiner(private val owner: `FollowersScreenObserver`) {
    suspend operator fun kotlinx.coroutines.CoroutineScope.invoke() {
        `combine`(
            owner.followersViewModel.followingId,
            this@FollowingCombiner.owner.blockedUsersViewModel.blockedUsers,
            { userId, blocked -> followersPagerCoroutine(owner, userId.orEmpty(), blocked, 1) }
        ).collect(`FollowCollector`(owner, 1))
    }
}
