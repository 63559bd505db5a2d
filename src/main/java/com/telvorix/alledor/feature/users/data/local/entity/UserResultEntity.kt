/*
 * Room table row caching one fetched UserProfile, with its user name as the primary key.
 */
package com.telvorix.alledor.feature.users.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.telvorix.alledor.domain.model.UserProfile

@Entity(tableName = "UserResultEntity")
data class UserResultEntity(
    @PrimaryKey val userName: String,
    val profile: UserProfile
)
