/*
 * Remote follower record that carries a UserProfile and its list position, and converts them into
 * a FollowerEntity for local caching.
 */
package com.telvorix.alledor.feature.followers.data.remote.dto

import com.telvorix.alledor.domain.model.UserProfile
import com.telvorix.alledor.feature.followers.data.local.entity.FollowerEntity
import com.telvorix.alledor.feature.followers.domain.model.Follower

data class FollowerDto(
    val userProfile: UserProfile,
    val position: Int = 0
) {
    private fun toFollower(): Follower {
        return Follower(userProfile)
    }

    /**
     * Position is copied from this DTO and defaults to 0, and it joins userId, groupName and type
     * in FollowerEntity's primary key.
     */
    fun toFollowerEntity(userId: String, groupName: String, type: String): FollowerEntity {
        return FollowerEntity(
            follower = toFollower(),
            groupName = groupName,
            userId = userId,
            type = type,
            position = position
        )
    }
}
