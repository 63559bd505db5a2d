package com.telvorix.alledor.feature.likes.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.telvorix.alledor.feature.likes.data.entity.LikeEntity
import com.telvorix.alledor.feature.users.data.local.UserConverters

/**
 * The local cache of prediction likes, opened as "likes_db" by LikesDatabaseImpl. The profile
 * column uses the same JSON converter as the user search cache.
 */
@Database(entities = [LikeEntity::class], version = 1, exportSchema = false)
@TypeConverters(UserConverters::class)
abstract class LikesDatabase : RoomDatabase() {

    /**
     * Room generates this property. Changing LikeEntity needs a new database version, because the
     * version is 1 and no schema is exported.
     */
    abstract val dao: LikesDao
}
