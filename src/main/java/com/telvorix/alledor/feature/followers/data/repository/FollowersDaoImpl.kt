/*
 * Builds the Room followers database through the companion's invoke, since the private constructor
 * blocks direct instances.
 */
package com.telvorix.alledor.feature.followers.data.repository

import android.app.Application

import androidx.room.Room

import com.telvorix.alledor.feature.followers.data.local.FollowersDatabase

class FollowersDaoImpl private constructor() {
    companion object {
        operator fun invoke(
            app: Application
        ): FollowersDatabase {
            // Each call builds a new instance, and destructive fallback drops stored data on a
            // version change without a migration.
            return Room.databaseBuilder(
                app,
                klass = FollowersDatabase::class.java,
                name = "followers_db"
            ).fallbackToDestructiveMigration().build()
        }
    }
}
