/*
 * A Room table row that caches one UserStats value per user_id, with a lastUpdated value
 * defaulting to zero.
 */
package com.telvorix.alledor.domain.use_case

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.telvorix.alledor.domain.model.UserStats

@Entity(tableName = "user_stats")
data class UserStatsEntity(
    @PrimaryKey val user_id: String = "",
    val userStats: UserStats = UserStats(),
    val lastUpdated: Long = 0L
)
