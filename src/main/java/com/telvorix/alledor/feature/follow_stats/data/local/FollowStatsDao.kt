/*
 * Room access to cached follower counts, keyed by a string id.
 */
package com.telvorix.alledor.feature.follow_stats.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telvorix.alledor.feature.follow_stats.data.local.entity.FollowStatsEntity

@Dao
interface FollowStatsDao {
    /**
     * REPLACE makes a second insert with the same id overwrite the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFollowStats(followStats: FollowStatsEntity)

    /**
     * Returns an empty list when no row matches; since id is the primary key, the list holds at
     * most one entry.
     */
    @Query("SELECT * FROM followstatsentity WHERE followstatsentity.id = :id")
    suspend fun getFollowStats(id: String): List<FollowStatsEntity>
}
