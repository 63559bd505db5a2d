/*
 * Wraps a UserProfile as a follower; toUserProfile returns that same wrapped profile.
 */
package com.telvorix.alledor.feature.followers.domain.model

import com.telvorix.alledor.domain.model.UserProfile

data class Follower(
    val userProfile: UserProfile,
) {
    fun toUserProfile() = userProfile
}
