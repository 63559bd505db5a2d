/*
 * Holds one like as it arrives from the remote side and turns it into the entity stored locally.
 */
package com.telvorix.alledor.feature.likes.data.remote.dto

import com.telvorix.alledor.domain.model.UserProfile
import com.telvorix.alledor.feature.likes.data.entity.LikeEntity

data class LikeDto(
    val likeId: String = "",
    val predictionId: String = "",
    val userProfile: UserProfile = UserProfile(),
) {
    /**
     * Copies each field unchanged into the entity.
     */
    fun toLikeEntity(): LikeEntity = LikeEntity(
        likeId = likeId,
        userProfile = userProfile,
        predictionId = predictionId,
    )
}
