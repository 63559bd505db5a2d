package com.telvorix.alledor.domain.use_case

import com.telvorix.alledor.domain.model.UserStats

/**
 * Empty and zero defaults allow construction with no arguments.
 */
data class UserStatsEntity(
    val user_id: String = "",
    val userStats: UserStats = UserStats(),
    val lastUpdated: Long = 0L
)
