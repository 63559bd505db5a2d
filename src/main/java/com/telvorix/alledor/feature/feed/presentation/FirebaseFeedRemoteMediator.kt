/*
 * Keeps a local feed table in step with a remote prediction feed for Paging, one feed at a time,
 * identified by user id and feed group. `load` picks a reference prediction for the load type and
 * asks the API for one page at the current `offset`. Each non-empty page advances `offset`, stamps
 * the update time and stores the rows, after first wiping the feed on refresh. `searchCount` is
 * recomputed at initialization and after every successful request.
 */
package com.telvorix.alledor.feature.feed.presentation

import app.viewmodel.AnalyticsTracker
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.RemoteMediator.MediatorResult
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.InitializeAction
import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.model.PredictionListing
import com.telvorix.alledor.domain.model.PredictionTimestamp
import com.telvorix.alledor.feature.feed.data.local.FeedDatabase
import com.telvorix.alledor.feature.feed.data.local.UpdateFeedTimeEntity
import com.telvorix.alledor.feature.feed.data.local.entity.PredictionListingEntity
import com.telvorix.alledor.feature.feed.data.remote.dto.PredictionListingDto
import com.telvorix.alledor.feature.feed.repository.FeedApiImpl
import app.core.AppCoroutineDefaults
import kotlin.math.absoluteValue
import kotlinx.coroutines.withContext

@OptIn(ExperimentalPagingApi::class)
class FirebaseFeedRemoteMediator(
    private val api: FeedApiImpl,
    private val database: FeedDatabase,
    private val feedQuery: FeedQuery,
    private val limit: Int,
    private val eventLogger: AnalyticsTracker,
) : RemoteMediator<Int, PredictionListingEntity>() {
    private val dao = database.dao
    /**
     * Reset to 0 by REFRESH and PREPEND and raised by `limit` after each non-empty page; with
     * limit 20, a refresh then one append sends offsets 0 and 20.
     */
    var offset = 0
    var searchCount = 0

    // Only counts stored predictions while a search filter is set.
    private suspend fun updateSearchCount(): Int = if (feedQuery.filter.isEmpty()) {
        0
    } else {
        // Moves the DAO count query onto the app's dispatcher.
        withContext(AppCoroutineDefaults.dispatcher) {
            dao.getPredictionCount(
                feedQuery.userId,
                feedQuery.feedGroup.group
            )
        }
    }

    override suspend fun initialize(): InitializeAction {
        searchCount = updateSearchCount()
        // Paging therefore shows rows already stored instead of starting with a network refresh.
        return InitializeAction.SKIP_INITIAL_REFRESH
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, PredictionListingEntity>,
    ): MediatorResult = withContext(AppCoroutineDefaults.dispatcher) {
        val referenceEntity = when (loadType) {
            LoadType.REFRESH -> {
                offset = 0
                null
            }

            LoadType.PREPEND -> {
                offset = 0
                val lastUpdate = withContext(AppCoroutineDefaults.dispatcher) {
                    dao.lastUpdated(feedQuery.userId, feedQuery.feedGroup.group)
                }
                // Skip the prepend when the feed was updated within the last 15 minutes.
                if ((System.currentTimeMillis() - lastUpdate).absoluteValue > 15 * 60 * 1000) {
                    // Placeholder row whose only use is to carry a creation time of now as the
                    // request's reference prediction.
                    PredictionListingEntity(
                        "",
                        0,
                        feedQuery.userId,
                        feedQuery.feedGroup.group,
                        PredictionListing(Prediction(creationTime = PredictionTimestamp.now())),
                    )
                } else {
                    return@withContext MediatorResult.Success(true)
                }
            }

            LoadType.APPEND -> {
                // Uses the newest stored row as the reference; when the feed is empty this is null
                // and the reference falls back to now.
                dao.getLastPrediction(feedQuery.userId, feedQuery.feedGroup.group)
            }
        }
        // Captures the offset before the request, because the success branch adds `limit` to the
        // field.
        val offset = offset
        val referencePrediction = referenceEntity?.prediction?.prediction
            ?: Prediction(creationTime = PredictionTimestamp.now())

        // A prepend always reports the end of pagination after its one request, while other loads
        // end when the response has no more data; failures are reported to the analytics tracker
        // and passed to Paging as an error.
        api.loadPredictions(
            userId = feedQuery.currentUserId,
            feedGroup = feedQuery.feedGroup.group,
            feed = feedQuery.userId,
            startAtId = offset,
            limit = limit,
            lastPrediction = referencePrediction,
            followingCount = feedQuery.followingCount,
        ).fold(onSuccess = { response ->
            val predictions =
                response.predictionListings.toPredictionListingEntities(feedQuery)
            if (predictions.isNotEmpty()) {
                // An empty page leaves the offset unchanged, so the next append repeats the same
                // offset.
                this@FirebaseFeedRemoteMediator.offset += limit
                if (loadType == LoadType.REFRESH) {
                    // Old rows are cleared only once a refresh returns data, so a failed or empty
                    // refresh keeps the stored feed.
                    dao.deleteAll(Int.MIN_VALUE, feedQuery.userId, feedQuery.feedGroup.group)
                }
                dao.setLastUpdate(
                    UpdateFeedTimeEntity(
                        feedQuery.userId,
                        feedQuery.feedGroup.group,
                        System.currentTimeMillis()
                    )
                )
                dao.insertAll(predictions)
            }
            searchCount = updateSearchCount()
            MediatorResult.Success(
                endOfPaginationReached = !response.hasMoreData()
                        || loadType == LoadType.PREPEND
            )
        }, onFailure = { error ->
            eventLogger.reportError(error, "FirebaseFeedRemoteMediator")
            MediatorResult.Error(error)
        })
    }
}

/**
 * On the current user's own feed in any group other than the home feed, each row's profile is
 * replaced by `currentUserProfile`; every other row keeps the profile from its DTO.
 */
private fun List<PredictionListingDto>.toPredictionListingEntities(feedQuery: FeedQuery): List<PredictionListingEntity> {
    val entities = map { it.toPredictionListingEntity() }
    return entities.map { entity ->
        entity.copy(
            prediction = entity.prediction.copy(
                userProfile = if (feedQuery.currentUserId == feedQuery.userId
                    && feedQuery.feedGroup.group != FeedQuery.FeedGroup.HomeFeed.group
                ) {
                    feedQuery.currentUserProfile
                } else {
                    entity.prediction.userProfile
                }
            )
        )
    }
}
