package com.telvorix.alledor.domain.use_case

import com.telvorix.alledor.domain.model.UserProfileDto

/**
 * Empty and zero defaults allow construction with no arguments.
 */
data class UserProfileEntity(
    val user_id: String = "",
    val profile: UserProfileDto = UserProfileDto(),
    val lastUpdated: Long = 0L,
)
