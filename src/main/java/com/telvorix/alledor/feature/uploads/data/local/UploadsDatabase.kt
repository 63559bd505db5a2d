package com.telvorix.alledor.feature.uploads.data.local

import androidx.room.RoomDatabase

/**
 * The local cache of the user's uploads, opened as "uploads_db" by UploadsDatabaseImpl.
 */
abstract class UploadsDatabase : RoomDatabase() {

    abstract val dao: UploadsDao
}
