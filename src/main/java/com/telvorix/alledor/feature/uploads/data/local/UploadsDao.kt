package com.telvorix.alledor.feature.uploads.data.local

import O2.n1_2
import com.telvorix.alledor.feature.feed.data.local.UpdateFeedTimeEntity
import tb.i_2

interface UploadsDao {
    fun insertAll(uploads: List<ImageUploadEntity>)

    /**
     * A null tag leaves the uploads unfiltered by tag.
     */
    fun getUploads(userId: String, tag: String? = null): n1_2<Int, ImageUploadEntity>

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

    fun getTags(userId: String): i_2<List<String>>
}
