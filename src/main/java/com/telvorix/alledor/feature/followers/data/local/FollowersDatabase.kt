package com.telvorix.alledor.feature.followers.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.telvorix.alledor.feature.followers.data.local.entity.FollowerEntity
import com.telvorix.alledor.feature.users.data.local.UserConverters

/**
 * The local cache of follower and following lists, opened as "followers_db" by
 * FollowersDatabseImpl and FollowersDaoImpl.
 */
@Database(
    entities = [
        FollowerEntity::class,
        UpdateFollowersTimeEntity::class,
    ], version = 1, exportSchema = false
)
/**
 * This is version 1 with no exported schema, so changing either entity needs a new version and a
 * migration or a destructive fallback.
 */
@TypeConverters(UserConverters::class)
abstract class FollowersDatabase : RoomDatabase() {

    abstract fun getDao(): FollowersDao
}

/**
 * Lets callers write db.dao, as they do with the databases whose dao is an abstract property.
 */
val FollowersDatabase.dao get() = getDao()
