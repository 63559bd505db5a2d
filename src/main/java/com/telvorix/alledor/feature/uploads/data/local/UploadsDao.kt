/*
 * Reads and writes cached uploads for each user, plus the time the uploads feed was last
 * refreshed. Uploads are paged newest first and can be filtered by a tag taken from the stored
 * JSON. The tag list comes from the same JSON.
 */
package com.telvorix.alledor.feature.uploads.data.local

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telvorix.alledor.feature.feed.data.local.UpdateFeedTimeEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface UploadsDao {
    /**
     * Because of REPLACE, inserting an upload again for the same user overwrites the old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(uploads: List<ImageUploadEntity>)

    /**
     * A null tag skips the filter; otherwise json_each walks the upload's tags array and keeps
     * only rows with an exact match.
     */
    @Query("SELECT * FROM uploads WHERE userId = :userId AND (:tag IS NULL OR EXISTS (SELECT 1 FROM json_each(upload, '$.tags') WHERE value = :tag)) ORDER BY key ASC")
    fun getUploads(userId: String, tag: String? = null): PagingSource<Int, ImageUploadEntity>

    /**
     * Keys are negated creation seconds, so key >= k removes the row at k and every older row for
     * that user.
     */
    @Query("DELETE FROM uploads WHERE userId = :userId AND key >= :key")
    fun deleteAll(key: Int, userId: String)

    @Query("DELETE FROM uploads WHERE id = :uploadId AND userId = :userId")
    fun deleteUpload(uploadId: String, userId: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun setLastUpdate(update: UpdateFeedTimeEntity)

    /**
     * Reads the row keyed by the user id under the 'uploads' group.
     */
    @Query("SELECT time FROM feed_updates WHERE feed = :userId AND feedGroup = 'uploads'")
    fun lastUpdated(userId: String): Long

    /**
     * Emits again whenever the uploads table changes; each tag appears once, however many uploads
     * carry it.
     */
    @Query("SELECT DISTINCT json_each.value FROM uploads, json_each(uploads.upload, '$.tags') WHERE uploads.userId = :userId")
    fun getTags(userId: String): Flow<List<String>>
}
