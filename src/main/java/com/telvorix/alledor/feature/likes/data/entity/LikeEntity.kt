package com.telvorix.alledor.feature.likes.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.telvorix.alledor.domain.model.UserProfile

/**
 * One cached like of a prediction: the liking user's profile is stored as JSON text through
 * UserConverters. A like is unique by its id, so a refresh replaces the row.
 */
@Entity(tableName = "likes")
data class LikeEntity(
    @PrimaryKey val likeId: String,
    val userProfile: UserProfile,
    val predictionId: String,
)
