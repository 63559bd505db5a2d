/*
 * Declares the remote source that loads one page of feed predictions for a user and feed, returned
 * as a Result to unwrap.
 */
package com.telvorix.alledor.feature.feed.data.remote

import com.telvorix.alledor.feature.feed.data.remote.dto.FeedDataDto
import com.telvorix.alledor.domain.model.Prediction

interface FeedApi {
    suspend fun loadPredictions(
        userId: String,
        feedGroup: String,
        feed: String,
        startAtId: Int?,
        limit: Int,
        lastPrediction: Prediction?,
        followingCount: Int
    ): Result<FeedDataDto>
}
