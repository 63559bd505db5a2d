/*
 * Wraps a list of follower profiles, which is empty by default.
 */
package com.telvorix.alledor.domain.use_case

import com.telvorix.alledor.domain.model.UserProfile

data class UserProfiles(
    val followers: List<UserProfile> = emptyList(),
)
