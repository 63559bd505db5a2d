/*
 * Pairs a user profile with the profile of a follower.
 */
package com.telvorix.alledor.feature.feed.presentation

import com.telvorix.alledor.domain.model.UserProfile

data class FeedLookUp(
    val userProfile: UserProfile,
    val followerProfile: UserProfile
)
