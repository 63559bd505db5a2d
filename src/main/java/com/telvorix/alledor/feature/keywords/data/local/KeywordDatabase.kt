/*
 * Room database holding only KeywordEntity rows at schema version 1, with KeywordConverters
 * registered so list-typed columns can be stored.
 */
package com.telvorix.alledor.feature.keywords.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.telvorix.alledor.feature.keywords.data.local.enity.KeywordEntity

@Database(
    entities = [
        KeywordEntity::class
    ],
    version = 1
)
@TypeConverters(KeywordConverters::class)
abstract class KeywordDatabase : RoomDatabase() {
    abstract val dao: KeywordDao
}
