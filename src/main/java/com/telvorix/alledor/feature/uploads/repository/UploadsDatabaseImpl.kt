/*
 * Keeps one process-wide UploadsDatabase, created on the first call under double-checked locking
 * so that concurrent callers get the same instance.
 */
package com.telvorix.alledor.feature.uploads.repository

import android.content.Context
import com.telvorix.alledor.feature.uploads.data.local.UploadsDatabase
import androidx.room.Room

class UploadsDatabaseImpl private constructor() {
    companion object {
        @Volatile
        private var instance: UploadsDatabase? = null

        operator fun invoke(context: Context): UploadsDatabase {
            // The application context is stored instead of the caller's, so the singleton holds no
            // activity.
            val applicationContext = context.applicationContext
            return instance ?: synchronized(this) {
                instance ?: createDatabase(applicationContext).also { instance = it }
            }
        }

        private fun createDatabase(context: Context): UploadsDatabase {
            // If a migration is missing, Room drops and rebuilds the tables, and the stored rows
            // are lost.
            return Room.databaseBuilder(context, UploadsDatabase::class.java, "uploads_db")
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
