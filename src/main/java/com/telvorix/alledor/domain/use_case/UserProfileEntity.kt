/*
 * A Room table row that caches one UserProfileDto per user_id, with a lastUpdated value defaulting
 * to zero.
 */
package com.telvorix.alledor.domain.use_case

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.telvorix.alledor.domain.model.UserProfileDto

@Entity(tableName = "user_profile")
data class UserProfileEntity(
    @PrimaryKey val user_id: String = "",
    val profile: UserProfileDto = UserProfileDto(),
    val lastUpdated: Long = 0L,
)
