/*
 * Fills the local uploads table from the remote API one page at a time for Paging and keeps the
 * next-page timestamp cursor in memory. A refresh clears the cursor and replaces the stored rows
 * when data arrives. An append continues from the stored cursor, and a prepend is never fetched.
 * After each insert it calls onStored so the paging source reloads.
 */
package com.telvorix.alledor.feature.uploads.presentation

import com.google.firebase.Timestamp
import app.viewmodel.AnalyticsTracker
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.telvorix.alledor.feature.uploads.data.local.ImageUploadEntity
import com.telvorix.alledor.feature.uploads.data.local.UploadsDao
import com.telvorix.alledor.feature.uploads.data.local.UploadsDatabase
import com.telvorix.alledor.feature.feed.data.local.UpdateFeedTimeEntity
import com.telvorix.alledor.feature.uploads.repository.UploadsApiImpl
import app.core.AppCoroutineDefaults
import kotlinx.coroutines.withContext

@OptIn(ExperimentalPagingApi::class)
class UploadsRemoteMediator(private val api: UploadsApiImpl, private val database: UploadsDatabase,
                            private val userId: String, private val limit: Int,
                            private val eventLogger: AnalyticsTracker,
                            private val onStored: () -> Unit
               ): RemoteMediator<Int, ImageUploadEntity>() {

    /**
     * The cursor from the last successful load; it exists only inside this mediator instance.
     */
    private var lastTimestamp: Timestamp? = null
    private val dao: UploadsDao = database.dao

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, ImageUploadEntity>
    ): MediatorResult = withContext(AppCoroutineDefaults.dispatcher) {
        val timestamp = when (loadType) {
            LoadType.REFRESH -> {
                lastTimestamp = null
                null
            }

            LoadType.PREPEND -> return@withContext MediatorResult.Success(true)

            LoadType.APPEND -> {
                lastTimestamp
            }
        }
        val result = api.loadUploads(userId, timestamp, limit)
        // On failure nothing is written and lastTimestamp keeps its old value, so a retried append
        // resumes from the same cursor.
        result.exceptionOrNull()?.let { exception ->
            eventLogger.reportError(exception, "UploadsRemoteMediator")
            return@withContext MediatorResult.Error(exception)
        }
        val uploadData = result.getOrThrow()
        val firebaseUploads: List<ImageUploadEntity> = uploadData.uploads.map { dto ->
            ImageUploadEntity.fromDto(userId, dto)
        }
        // An empty page leaves the stored rows untouched, even on a refresh, so an empty remote
        // result does not clear the cache.
        if (firebaseUploads.isNotEmpty()) {
            // On a refresh, deleteAll runs before the fresh first page is inserted, so the rows
            // written by earlier loads are cleared first.
            if (loadType == LoadType.REFRESH) dao.deleteAll(Int.MIN_VALUE, (userId))
            dao.setLastUpdate(
                UpdateFeedTimeEntity(userId, "uploads", System.currentTimeMillis())
            )
            dao.insertAll(firebaseUploads)
            // Room can miss a write made while a paging source runs its first load.
            onStored()
        }
        lastTimestamp = uploadData.next
        // For example, a non-null next means more pages exist, so endOfPaginationReached is false
        // and Paging may later append from that cursor.
        MediatorResult.Success(endOfPaginationReached = !uploadData.hasMoreData())
    }
}
