/*
 * Room row that caches one Follower, with its fields embedded as columns, under a user, group
 * name, type and list position.
 */
package com.telvorix.alledor.feature.followers.data.local.entity

import androidx.room.Embedded
import androidx.room.Entity
import com.telvorix.alledor.feature.followers.domain.model.Follower

@Entity(primaryKeys = ["userId", "groupName", "type", "position"])
data class FollowerEntity(
    @Embedded val follower: Follower,
    val groupName: String,
    val userId: String,
    val type: String,
    val position: Int
) {

    fun toFollower(): Follower = follower
}
