package com.telvorix.alledor.domain.use_case

import androidx.room.RoomDatabase

/**
 * Room builds the concrete subclass; dao gives the single CacheDao for all cache tables.
 */
abstract class CacheDatabase : RoomDatabase() {
    abstract val dao: CacheDao
}
