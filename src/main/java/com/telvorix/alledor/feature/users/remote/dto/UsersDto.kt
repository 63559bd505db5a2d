/*
 * Decoded users response; an absent users field leaves an empty list.
 */
package com.telvorix.alledor.feature.users.remote.dto

import com.telvorix.alledor.domain.model.UserProfile

data class UsersDto(val users: List<UserProfile> = emptyList())
