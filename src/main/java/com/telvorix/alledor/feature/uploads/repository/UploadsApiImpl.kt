/*
 * Loads one page of a user's uploads on the app's coroutine dispatcher and wraps the converted
 * documents with a cursor for the next page. Documents that toObject cannot convert are dropped,
 * and a failed fetch stays a failure Result.
 */
package com.telvorix.alledor.feature.uploads.repository

import com.telvorix.alledor.domain.use_case.FirebaseDatasource
import com.telvorix.alledor.feature.uploads.data.remote.UploadsApi
import com.telvorix.alledor.feature.uploads.data.remote.dto.UploadDataDto
import app.core.AppCoroutineDefaults
import com.google.firebase.Timestamp
import com.telvorix.alledor.domain.model.FirebaseImageUploadDto
import kotlinx.coroutines.withContext

class UploadsApiImpl(
    private val datasource: FirebaseDatasource,
) : UploadsApi {
    override suspend fun loadUploads(
        userId: String,
        startAfter: Timestamp?,
        limit: Int,
    ): Result<UploadDataDto> =
        withContext(AppCoroutineDefaults.dispatcher) {
            // With limit 20, twenty documents still give a cursor even if some failed to convert,
            // while thirteen give null.
            datasource.getUploads(userId, startAfter, limit)
                .map { snapshot ->
                    val uploads = snapshot.documents.mapNotNull { it.toObject(FirebaseImageUploadDto::class.java) }
                    // Only a full page yields a cursor for the next one.
                    UploadDataDto(uploads, if (snapshot.documents.size == limit) uploads.lastOrNull()?.createdAt else null)
                }
        }
}
