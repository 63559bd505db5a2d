/*
 * Declares the Room schema at version 1 with one entity table, and registers UserConverters so
 * that UserProfile columns are stored as JSON text.
 */
package com.telvorix.alledor.feature.users.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.telvorix.alledor.feature.users.data.local.entity.UserResultEntity

@Database(entities = [UserResultEntity::class], version = 1)
@TypeConverters(
    UserConverters::class
)
abstract class UserDatabase : RoomDatabase() {

    abstract val dao: UserDao
}
