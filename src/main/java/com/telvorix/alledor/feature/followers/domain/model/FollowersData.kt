/*
 * Holds a list of follower profiles plus the Int value next.
 */
package com.telvorix.alledor.feature.followers.domain.model

import com.telvorix.alledor.domain.model.UserProfile

data class FollowersData(val followers: List<UserProfile>, val next: Int)
