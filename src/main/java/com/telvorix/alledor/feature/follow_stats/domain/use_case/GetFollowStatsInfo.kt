package com.telvorix.alledor.feature.follow_stats.domain.use_case

import com.telvorix.alledor.core.util.Resource
import com.telvorix.alledor.feature.follow_stats.domain.model.FollowStats
import com.telvorix.alledor.feature.follow_stats.domain.repository.FollowStatsRepository
import kotlinx.coroutines.flow.Flow

/**
 * Use case that passes follow actions and follow-stats lookups straight to the repository. A follow
 * or unfollow call with a null id is skipped and does not reach the repository.
 */
class GetFollowStatsInfo(
    private val repository: FollowStatsRepository
) {

    suspend fun followUser(userId: String?, followerId: String?, followStats: FollowStats?) {
        repository.followUser(userId ?: return, followerId ?: return)
    }

    /**
     * Returns the repository's flow as is; each collector sees the Resource states the repository
     * emits for this user and follower pair.
     */
    operator fun invoke(
        userId: String,
        followerId: String
    ): Flow<Resource<FollowStats>> {
        return repository.getFollowStats(
            userId = userId,
            followerId = followerId
        )
    }

    suspend fun unfollowUser(userId: String?, followerId: String?, followStats: FollowStats?) {
        repository.unfollowUser(userId ?: return, followerId ?: return)
    }
}
