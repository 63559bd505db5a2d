/*
 * Room row that caches one user's follower and following counts and the follow flag, keyed by that
 * user's id; toFollowStats drops the id to give the domain model.
 */
package com.telvorix.alledor.feature.follow_stats.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.telvorix.alledor.feature.follow_stats.domain.model.FollowStats

@Entity
data class FollowStatsEntity(
    val followers: Int,
    val following: Int,
    val isFollowing: Boolean,
    @PrimaryKey val id: String,
) {
    fun toFollowStats(): FollowStats {
        return FollowStats(
            followers = followers,
            following = following,
            isFollowing = isFollowing
        )
    }
}
