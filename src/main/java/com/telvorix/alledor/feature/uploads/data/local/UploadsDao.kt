package com.telvorix.alledor.feature.uploads.data.local

import androidx.paging.PagingSource
import com.telvorix.alledor.feature.feed.data.local.UpdateFeedTimeEntity
import kotlinx.coroutines.flow.Flow

interface UploadsDao {
    fun insertAll(uploads: List<ImageUploadEntity>)

    /**
     * A null tag leaves the uploads unfiltered by tag.
     */
    fun getUploads(userId: String, tag: String? = null): PagingSource<Int, ImageUploadEntity>

    /**
     * Removes rows for the user matched by key, the negated creation seconds.
     */
    fun deleteAll(key: Int, userId: String)

    fun deleteUpload(uploadId: String, userId: String)

    fun setLastUpdate(update: UpdateFeedTimeEntity)

    /**
     * Returns a Long time for the user's last upload refresh.
     */
    fun lastUpdated(userId: String): Long

    fun getTags(userId: String): Flow<List<String>>
}
