package com.telvorix.alledor.feature.feed.data.remote

import D9.l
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
    ): l
}
