/*
 * Lazily builds one process-wide CacheDatabase named cache_db, seeded from the cache_db.db asset,
 * and returns that same instance to every caller.
 */
package com.telvorix.alledor.domain.use_case

import android.content.Context
import androidx.room.Room

class CacheDatabaseImpl private constructor() {

    companion object {
        @Volatile
        private var instance: CacheDatabase? = null

        private fun createDatabase(context: Context): CacheDatabase =
            Room.databaseBuilder(context, CacheDatabase::class.java, "cache_db")
                .createFromAsset("cache_db.db")
                .fallbackToDestructiveMigration()
                .build()

        operator fun invoke(context: Context): CacheDatabase {
            val applicationContext = context.applicationContext
            return instance ?: synchronized(this) {
                // The second null check inside synchronized stops two threads that both saw null
                // from building two databases.
                instance ?: createDatabase(applicationContext).also { instance = it }
            }
        }
    }
}
