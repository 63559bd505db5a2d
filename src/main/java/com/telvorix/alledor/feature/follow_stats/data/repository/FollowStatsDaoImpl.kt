/*
 * Holds one shared Room FollowStatsDatabase per process; calling FollowStatsDaoImpl(context)
 * returns it and creates it on first use.
 */
package com.telvorix.alledor.feature.follow_stats.data.repository

import android.content.Context

import androidx.room.Room

import com.telvorix.alledor.feature.follow_stats.data.local.FollowStatsDatabase

class FollowStatsDaoImpl private constructor() {
    companion object {
        /**
         * Volatile lets the unlocked first check see a database that another thread has published.
         */
        @Volatile
        private var instance: FollowStatsDatabase? = null

        private fun createDatabase(context: Context): FollowStatsDatabase {
            // If the schema version changes and no migration is given, Room drops and recreates
            // the tables, losing the cached stats.
            return Room.databaseBuilder(
                context,
                FollowStatsDatabase::class.java,
                "follow_stats_db"
            ).fallbackToDestructiveMigration().build()
        }
        operator fun invoke(context: Context): FollowStatsDatabase{
            val applicationContext = context.applicationContext

            return instance ?: synchronized(lock = this){
                instance ?: createDatabase(applicationContext).also { instance = it }
            }
        }
    }


}
