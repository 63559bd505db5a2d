/*
 * Fetches one page of a user's uploads after an optional timestamp cursor, up to limit items.
 */
package com.telvorix.alledor.feature.uploads.data.remote

import com.google.firebase.Timestamp
import com.telvorix.alledor.feature.uploads.data.remote.dto.UploadDataDto

interface UploadsApi {
    suspend fun loadUploads(userId: String, startAfter: Timestamp?, limit: Int): Result<UploadDataDto>
}
