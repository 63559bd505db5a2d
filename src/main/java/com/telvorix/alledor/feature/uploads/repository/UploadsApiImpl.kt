package com.telvorix.alledor.feature.uploads.repository

import com.telvorix.alledor.domain.use_case.FirebaseDatasource
import com.telvorix.alledor.feature.uploads.data.remote.UploadsApi
import com.telvorix.alledor.feature.uploads.data.remote.dto.UploadDataDto
import app.core.AppCoroutineDefaults
import com.google.firebase.Timestamp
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
            // A failure from the datasource passes through unchanged; only a success is mapped
            // into the DTO.
            datasource.getUploads(userId, startAfter, limit)
                .map { UploadDataDto(it.uploads, it.lastTimestamp) }
        }
}
