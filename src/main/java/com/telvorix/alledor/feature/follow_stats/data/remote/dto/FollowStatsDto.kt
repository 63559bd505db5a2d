/*
 * Remote result of a stats fetch; it keeps userId so it can become a cached entity.
 */
package com.telvorix.alledor.feature.follow_stats.data.remote.dto

import com.telvorix.alledor.feature.follow_stats.data.local.entity.FollowStatsEntity

data class FollowStatsDto(
    val userId: String,
    val followers: Int,
    val following: Int,
    val isFollowing: Boolean
) {
    /**
     * userId becomes the entity's primary key id.
     */
    fun toFollowStatsEntity(): FollowStatsEntity {
        return FollowStatsEntity(
            followers = followers,
            following = following,
            isFollowing = isFollowing,
            id = userId
        )
    }
}
