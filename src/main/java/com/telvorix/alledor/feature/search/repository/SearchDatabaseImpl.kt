/*
 * Builds the Room search database named search_db through the companion's invoke, creating a new
 * instance on every call, with destructive fallback when a migration is missing.
 */
package com.telvorix.alledor.feature.search.repository

import android.app.Application

import androidx.room.Room

import com.telvorix.alledor.feature.search.data.local.SearchDatabase

class SearchDatabaseImpl private constructor() {
    companion object {
        operator fun invoke(app: Application): SearchDatabase {
            return Room.databaseBuilder(
                app,
                klass = SearchDatabase::class.java,
                name = "search_db"
            ).fallbackToDestructiveMigration().build()
        }
    }
}
