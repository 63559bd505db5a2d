/*
 * Builds the Room keyword database through a companion invoke, so callers write
 * KeywordDatabaseImpl(application) like a constructor call, and each call builds a new instance.
 */
package com.telvorix.alledor.feature.keywords.data.repository

import android.app.Application

import androidx.room.Room

import com.telvorix.alledor.feature.keywords.data.local.KeywordDatabase

class KeywordDatabaseImpl private constructor() {
    companion object {
        operator fun invoke(
            application: Application
        ): KeywordDatabase {
            // A schema version change drops and recreates the tables instead of migrating them, so
            // cached keywords are lost.
            return Room.databaseBuilder(
                application,
                KeywordDatabase::class.java,
                "keywords_db"
            ).fallbackToDestructiveMigration().build()
        }
    }
}
