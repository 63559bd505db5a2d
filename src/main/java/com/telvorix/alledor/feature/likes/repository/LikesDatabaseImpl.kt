/*
 * Provides one process-wide LikesDatabase, created on the first call and reused after that through
 * double-checked locking. The private constructor means the class is only used through its
 * companion invoke.
 */
package com.telvorix.alledor.feature.likes.repository

import android.content.Context
import androidx.room.Room
import com.telvorix.alledor.feature.likes.data.local.LikesDatabase

class LikesDatabaseImpl private constructor() {

    companion object {

        @Volatile
        private var instance: LikesDatabase? = null

        private fun createDatabase(applicationContext: Context): LikesDatabase {
            // When no migration path exists for the stored version, Room drops and recreates the
            // tables, so data in "likes_db" is lost instead of the open failing.
            return Room.databaseBuilder(
                applicationContext,
                LikesDatabase::class.java,
                "likes_db"
            ).fallbackToDestructiveMigration().build()
        }

        operator fun invoke(context: Context): LikesDatabase {
            val applicationContext = context.applicationContext
            return instance ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // each building a database.
                instance ?: createDatabase(applicationContext).also { instance = it }
            }
        }
    }
}
