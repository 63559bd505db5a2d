/*
 * Looks up predictions by id, checking the local feed database first and, for single predictions,
 * falling back to FirebaseDatasource. Both lookups run on AppCoroutineDefaults.dispatcher and
 * report missing input or missing data as Result failures. The database is obtained lazily from
 * the given Context on first use.
 */
package com.telvorix.alledor.domain.use_case

import android.content.Context
import app.core.AppCoroutineDefaults
import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.model.PredictionFeedItemId
import com.telvorix.alledor.domain.model.PredictionListing
import com.telvorix.alledor.feature.feed.repository.FeedDatabaseImpl
import kotlinx.coroutines.withContext

class PredictionLookupUseCase(
    private val firebaseDatasource: FirebaseDatasource,
    context: Context,
) {
    /**
     * Created on the first lookup rather than at construction, so building the use case does not
     * call FeedDatabaseImpl.
     */
    private val database by lazy {
        FeedDatabaseImpl.invoke(context)
    }

    suspend fun getPrediction(
        userId: String,
        predictionId: String
    ): Result<Prediction> {
        // Empty ids fail at once, before any database or remote call is made.
        if (userId.isEmpty()) {
            return Result.failure(IllegalArgumentException("User id is empty"))
        }
        if (predictionId.isEmpty()) {
            return Result.failure(
                IllegalArgumentException("Prediction id is empty")
            )
        }
        return withContext(AppCoroutineDefaults.dispatcher) {
            // Prefer the locally cached prediction, fall back to the remote source
            val predictionFromLocal = database.dao.getPredictionById(predictionId)
            if (predictionFromLocal != null) {
                Result.success(
                    predictionFromLocal.prediction.prediction
                )
            } else {
                firebaseDatasource.getPrediction(
                    userId = userId,
                    predictionId = predictionId
                )
            }
        }
    }

    suspend fun getPredictionListing(
        predictionFeedItemId: PredictionFeedItemId
    ): Result<PredictionListing> {
        return withContext(AppCoroutineDefaults.dispatcher) {
            // A match needs the prediction id together with the feed and feed group; unlike
            // getPrediction, a miss here has no remote fallback and simply fails.
            val predictionListingFromLocal = database.dao.getPredictionListing(
                predictionId = predictionFeedItemId.predictionId,
                feed = predictionFeedItemId.feed,
                feedGroup = predictionFeedItemId.feedGroup
            )
            if (predictionListingFromLocal != null) {
                Result.success(
                    predictionListingFromLocal.prediction
                )
            } else {
                Result.failure(
                    IllegalStateException("Prediction not found")
                )
            }
        }
    }
}
