/*
 * Sealed set of requests passed to BusinessLogic.onFollowRequest: Follow and Unfollow carry the
 * target profile with its FollowStats, while Block carries only the profile.
 */
package com.telvorix.alledor.domain.logic

import com.telvorix.alledor.domain.model.UserProfile
import com.telvorix.alledor.feature.follow_stats.domain.model.FollowStats

sealed class FollowRequest {
    data class Follow(val profileToFollow: UserProfile, val followStats: FollowStats) : FollowRequest()
    data class Block(val profileToBlock: UserProfile) : FollowRequest()
    data class Unfollow(val profileToUnfollow: UserProfile, val followStats: FollowStats) : FollowRequest()
}
