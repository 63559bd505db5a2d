/*
 * Room row holding one Long time for each userId, groupId and type combination.
 */
package com.telvorix.alledor.feature.followers.data.local

import androidx.room.Entity

@Entity(primaryKeys = ["userId", "groupId", "type"])
data class UpdateFollowersTimeEntity(
    val userId: String,
    val groupId: String,
    val type: String,
    val time: Long
)
