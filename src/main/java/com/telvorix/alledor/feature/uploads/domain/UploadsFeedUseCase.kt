/*
 * Builds a user's paged uploads feed: Paging reads from a source over the local database DAO,
 * while a remote mediator pulls pages from Firebase, stores them and then invalidates that source.
 * The same local database also serves the tag list and deletions, and a deletion removes the local
 * row before the remote one.
 */
package com.telvorix.alledor.feature.uploads.domain

import app.viewmodel.AnalyticsTracker
import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.InvalidatingPagingSourceFactory
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.telvorix.alledor.domain.use_case.FirebaseDatasource
import com.telvorix.alledor.feature.uploads.data.local.ImageUploadEntity
import com.telvorix.alledor.feature.uploads.data.local.UploadsDatabase
import com.telvorix.alledor.feature.uploads.presentation.UploadsRemoteMediator
import com.telvorix.alledor.feature.uploads.repository.UploadsApiImpl
import com.telvorix.alledor.feature.uploads.repository.UploadsDatabaseImpl
import app.core.AppCoroutineDefaults
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class UploadsFeedUseCase(
    private val context: Context,
    private val eventLogger: AnalyticsTracker,
    private val firebaseDatasource: FirebaseDatasource
) {
    /**
     * Created on first use, so the database is opened only when a feed, tag query or delete needs
     * it.
     */
    private val database: UploadsDatabase by lazy { UploadsDatabaseImpl(context) }
    private fun pagingConfig() = PagingConfig(pageSize = PAGE_SIZE)

    fun getTags(userId: String) = database.dao.getTags(userId)

    suspend fun deleteUploads(userId: String, uploadIds: List<String>) =
        withContext(AppCoroutineDefaults.dispatcher) {
            // Each id is handled on its own, and a failure is reported before the loop moves on.
            // The local row is deleted first, so if the remote delete throws, the local row is
            // already gone.
            uploadIds.forEach { uploads ->
                try {
                    database.dao.deleteUpload(uploads, userId)
                    // delete remote
                    firebaseDatasource.deleteUpload(userId, uploads)
                } catch (e: Exception) {
                    eventLogger.reportError(e, "UploadsFeedUseCase")
                }
            }
        }

    @OptIn(ExperimentalPagingApi::class)
    fun getUploadsFeed(
        userId: String,
        lifecycleScope: LifecycleCoroutineScope,
        tag: String? = null
    ): Flow<PagingData<ImageUploadEntity>> {
        // The factory keeps track of the sources it creates, so the mediator can invalidate them
        // after storing a page and force a fresh query.
        val sources = InvalidatingPagingSourceFactory { database.dao.getUploads(userId, tag) }
        // One remote request brings up to 250 rows, while Paging reads the database in pages of
        // 100, so one request covers about two and a half local pages.
        val mediator = UploadsRemoteMediator(
            UploadsApiImpl(firebaseDatasource),
            database,
            userId,
            FIRESTORE_LIMIT,
            eventLogger,
            sources::invalidate
        )

        val config = pagingConfig()

        // cachedIn shares loaded pages with later collectors for as long as the lifecycle scope
        // lives. Each call builds a new Pager and mediator, so the mediator's cursor starts empty.
        return Pager(
            config = config,
            remoteMediator = mediator,
            pagingSourceFactory = sources
        ).flow.cachedIn(lifecycleScope).flowOn(AppCoroutineDefaults.dispatcher)
    }

    companion object {
        private const val FIRESTORE_LIMIT = 250
        private const val PAGE_SIZE = 100
    }
}
