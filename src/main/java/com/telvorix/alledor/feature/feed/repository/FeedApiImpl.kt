/*
 * Loads one page of feed predictions from FirebaseDatasource on the dispatcher from
 * AppCoroutineDefaults and wraps it in a FeedDataDto. The paging cursor is kept only while the
 * source reports more data, so a null next tells the caller the feed has no further pages.
 */
package com.telvorix.alledor.feature.feed.repository

import app.core.AppCoroutineDefaults
import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.use_case.FirebaseDatasource
import com.telvorix.alledor.feature.feed.data.remote.FeedApi
import com.telvorix.alledor.feature.feed.data.remote.dto.FeedDataDto
import kotlinx.coroutines.withContext

class FeedApiImpl(
    private val datasource: FirebaseDatasource
): FeedApi {
    override suspend fun loadPredictions(
        userId: String,
        feedGroup: String,
        feed: String,
        startAtId: Int?,
        limit: Int,
        lastPrediction: Prediction?,
        followingCount: Int
    ): Result<FeedDataDto> = withContext(AppCoroutineDefaults.dispatcher){
        // A missing lastPrediction is sent as a default Prediction(), so getFeed never receives
        // null for it.
        val result = datasource.getFeed(
            feed,
            userId,
            feedGroup,
            startAtId,
            limit,
            lastPrediction ?: Prediction(),
            followingCount
        ).map { data ->
            val nextDoc = if(data.hasMoreData) {
                data.lastDocument
            } else null
            FeedDataDto(
                predictionListings = data.predictionListings,
                next = nextDoc,
                nextId = data.nextId
            )
        }
        return@withContext result
    }
}
