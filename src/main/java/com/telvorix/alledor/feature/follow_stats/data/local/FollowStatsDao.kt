package com.telvorix.alledor.feature.follow_stats.data.local

import com.telvorix.alledor.feature.follow_stats.data.local.entity.FollowStatsEntity

/**
 * Data access for cached follow counts, keyed by user id.
 */
interface FollowStatsDao {
    suspend fun insertFollowStats(followStats: FollowStatsEntity)

    /**
     * Returns a list that is empty when no row matches; at most one row exists because id is the
     * primary key.
     */
    suspend fun getFollowStats(id: String): List<FollowStatsEntity>
}
