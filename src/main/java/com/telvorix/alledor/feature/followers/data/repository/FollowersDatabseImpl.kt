/*
 * Provides one shared Room FollowersDatabase per process, built lazily on the first invoke call
 * with double-checked locking and reused afterwards.
 */
package com.telvorix.alledor.feature.followers.data.repository

import android.content.Context
import androidx.room.Room
import com.telvorix.alledor.feature.followers.data.local.FollowersDatabase

class FollowersDatabseImpl private constructor() {
    companion object {
        /**
         * Volatile makes a write from one thread visible to the unlocked first check in other
         * threads.
         */
        @Volatile
        private var instance: FollowersDatabase? = null
        operator fun invoke(context: Context): FollowersDatabase {
            // Only the application context is kept, so the cached database never holds an
            // Activity.
            val applicationContext = context.applicationContext
            return instance ?: synchronized(this) {
                instance ?: createDatabase(applicationContext).also {
                    instance = it
                }
            }
        }

        private fun createDatabase(context: Context): FollowersDatabase {
            val builder = Room
                .databaseBuilder(
                    context,
                    FollowersDatabase::class.java,
                    "followers_db"
                )
            builder.fallbackToDestructiveMigration()
            return builder.build()
        }
    }
}
