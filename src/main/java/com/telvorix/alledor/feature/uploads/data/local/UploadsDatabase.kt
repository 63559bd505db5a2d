package com.telvorix.alledor.feature.uploads.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.telvorix.alledor.feature.feed.data.local.UpdateFeedTimeEntity

/**
 * The local cache of the user's uploads, opened as "uploads_db" by UploadsDatabaseImpl.
 */
@Database(entities = [ImageUploadEntity::class, UpdateFeedTimeEntity::class], version = 1, exportSchema = false)
@TypeConverters(UploadConverters::class)
abstract class UploadsDatabase : RoomDatabase() {

    /**
     * Room generates this property. UpdateFeedTimeEntity from the feed package is also a table of
     * this database.
     */
    abstract val dao: UploadsDao
}
