/*
 * A Room database for search results that exposes a single SearchDao.
 */
package com.telvorix.alledor.feature.search.data.local

import androidx.room.RoomDatabase

abstract class SearchDatabase : RoomDatabase() {
    abstract val dao: SearchDao
}
