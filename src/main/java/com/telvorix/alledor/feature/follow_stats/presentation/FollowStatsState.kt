/*
 * Holds follow statistics, starting from a FollowStats built with its defaults.
 */
package com.telvorix.alledor.feature.follow_stats.presentation

import com.telvorix.alledor.feature.follow_stats.domain.model.FollowStats

data class FollowStatsState(
    val followStats: FollowStats = FollowStats()
) {

}
