/*
 * Declares the Room database holding the single FollowStatsEntity table at schema version 2, with
 * dao as its only accessor.
 */
package com.telvorix.alledor.feature.follow_stats.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.telvorix.alledor.feature.follow_stats.data.local.entity.FollowStatsEntity

@Database(entities = [FollowStatsEntity::class], version = 2, exportSchema = false)
abstract class FollowStatsDatabase: RoomDatabase() {
    abstract val dao: FollowStatsDao
}
