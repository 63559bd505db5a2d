/*
 * Lazily builds one process-wide Room user database. Callers use UserDatabaseImpl(context), which
 * returns a UserDatabase, not an instance of this class.
 */
package com.telvorix.alledor.feature.users.repository

import android.content.Context
import androidx.room.Room
import com.telvorix.alledor.feature.users.data.local.UserDatabase

class UserDatabaseImpl private constructor() {
    companion object {
        @Volatile
        private var instance: UserDatabase? = null

        private fun createDatabase(context: Context): UserDatabase {
            return Room.databaseBuilder(
                context,
                UserDatabase::class.java,
                "user_db"
            ).fallbackToDestructiveMigration().build()
        }

        operator fun invoke(context: Context): UserDatabase {
            val base = context.applicationContext
            // The volatile read skips the lock once the database is built, and the second check
            // inside synchronized stops two threads from each creating one.
            return instance ?: synchronized(this) { instance ?: createDatabase(base).also { instance = it } }
        }
    }
}
