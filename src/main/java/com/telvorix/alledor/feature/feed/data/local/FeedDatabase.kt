/*
 * Declares the Room database at schema version 11, holding prediction listings, their full-text
 * search table and per-feed update times, with FeedConverters registered for column conversion.
 */
package com.telvorix.alledor.feature.feed.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.telvorix.alledor.feature.feed.data.local.entity.PredictionListingEntity
import com.telvorix.alledor.feature.feed.data.local.entity.PredictionListingFTS

@Database(
    entities = [
        PredictionListingEntity::class,
        UpdateFeedTimeEntity::class,
        PredictionListingFTS::class,
    ], version = 11, exportSchema = false
)
@TypeConverters(FeedConverters::class)
abstract class FeedDatabase : RoomDatabase() {

    abstract val dao: FeedDao
}
