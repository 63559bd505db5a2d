/*
 * Follow stats as the domain sees them; the defaults mean zero counts and not following.
 */
package com.telvorix.alledor.feature.follow_stats.domain.model

data class FollowStats(
    val followers: Int = 0,
    val following: Int = 0,
    val isFollowing: Boolean = false,
)
