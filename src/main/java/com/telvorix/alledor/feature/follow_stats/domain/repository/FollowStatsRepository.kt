package com.telvorix.alledor.feature.follow_stats.domain.repository

import com.telvorix.alledor.feature.follow_stats.domain.model.FollowStats
import kotlinx.coroutines.flow.Flow
import resource.ResourceState

/**
 * Follow counts of a user as seen by a follower, and the follow and unfollow that change them.
 */
interface FollowStatsRepository {
    /**
     * Emits ResourceState values: a DataState with the stats loaded so far, or an ErrorState that
     * ends the load.
     */
    fun getFollowStats(userId: String, followerId: String, refresh: Boolean): Flow<ResourceState<FollowStats>>

    suspend fun followUser(userIdToFollow: String, followerId: String)

    suspend fun unfollowUser(userIdToUnfollow: String, followerId: String)
}
