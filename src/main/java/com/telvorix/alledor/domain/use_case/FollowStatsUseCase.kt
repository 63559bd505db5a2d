/*
 * Offers follow statistics and follow or unfollow actions by passing each call to one repository.
 * That repository combines a remote API over the Firebase data source with a local DAO built from
 * the context.
 */
package com.telvorix.alledor.domain.use_case

import android.content.Context
import com.telvorix.alledor.feature.follow_stats.data.remote.FollowStatsApi
import com.telvorix.alledor.feature.follow_stats.data.repository.FollowStatsDaoImpl
import com.telvorix.alledor.feature.follow_stats.data.repository.FollowStatsRepositoryImpl
import com.telvorix.alledor.feature.follow_stats.domain.repository.FollowStatsRepository

class FollowStatsUseCase(context: Context, firebaseDatasource: FirebaseDatasource) {

    /**
     * Built once per use case, so all three methods share the same API and DAO instances.
     */
    private val followStatsRepository: FollowStatsRepository = FollowStatsRepositoryImpl(
        FollowStatsApi(firebaseDatasource),
        FollowStatsDaoImpl(context).dao
    )

    /**
     * Not a suspend call; the refresh flag and the result type come straight from the repository.
     */
    fun getFollowStats(userId: String, followerId: String, refresh: Boolean) =
        followStatsRepository.getFollowStats(userId, followerId, refresh)

    /**
     * The user being followed comes first, then the follower; unfollowUser uses the same order.
     */
    suspend fun followUser(userIdToFollow: String, followerId: String) =
        followStatsRepository.followUser(userIdToFollow, followerId)

    suspend fun unfollowUser(userIdToUnfollow: String, followerId: String) =
        followStatsRepository.unfollowUser(userIdToUnfollow, followerId)

}
