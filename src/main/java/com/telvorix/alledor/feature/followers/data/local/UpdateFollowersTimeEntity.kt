package com.telvorix.alledor.feature.followers.data.local

/**
 * Holds one time value per userId, groupId and type combination.
 */
data class UpdateFollowersTimeEntity(
    val userId: String,
    val groupId: String,
    val type: String,
    val time: Long
)
