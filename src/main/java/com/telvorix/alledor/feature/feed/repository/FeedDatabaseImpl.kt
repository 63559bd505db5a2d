/*
 * Gives out one shared FeedDatabase per process, built lazily on the first
 * FeedDatabaseImpl(context) call; the private constructor means the class itself is never
 * instantiated.
 */
package com.telvorix.alledor.feature.feed.repository

import android.content.Context
import com.telvorix.alledor.feature.feed.data.local.FeedDatabase
import androidx.room.Room

class FeedDatabaseImpl private constructor() {

    companion object {

        @Volatile
        private var instance: FeedDatabase? = null

        private fun createDatabase(context: Context): FeedDatabase {
            val dbBuilder =
                Room.databaseBuilder(context, FeedDatabase::class.java, "feed_db")
            // A schema version change with no migration wipes and recreates feed_db instead of
            // failing to open.
            dbBuilder.fallbackToDestructiveMigration()
            return dbBuilder.build()
        }

        operator fun invoke(context: Context): FeedDatabase {
            val appContext = context.applicationContext
            // The volatile read skips the lock once the database exists; the second check inside
            // the lock stops two threads from each building one.
            return instance ?: synchronized(this) {
                instance ?: createDatabase(appContext).also { instance = it }
            }
        }
    }
}
