package com.telvorix.alledor.feature.follow_stats.data.local

import androidx.room.RoomDatabase

/**
 * Room database holding only the follow stats table; dao gives the single access point.
 */
abstract class FollowStatsDatabase: RoomDatabase() {
    abstract val dao: FollowStatsDao
}
