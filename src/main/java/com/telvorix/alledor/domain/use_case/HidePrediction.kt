/*
 * Hides a prediction by sending a hide action to the handlePredictionAction callable and updating
 * the local cache. The cache update copies the user's Unpublished listing into the Private feed
 * with its private flag set, deletes the Unpublished row and stores 0 as the Private feed's
 * last-update time.
 */
package com.telvorix.alledor.domain.use_case

import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.feature.feed.data.local.UpdateFeedTimeEntity
import com.telvorix.alledor.feature.feed.presentation.FeedQuery.FeedGroup

class HidePrediction(
    private val userId: String,
    private val prediction: Prediction,
    private val predictionUseCase: PredictionUseCase,
) {
    suspend fun run() {
        val data = hashMapOf(
            "action" to "hide",
            "userId" to userId,
            "predictionId" to prediction.id,
        )
        predictionUseCase.functions.getHttpsCallable(
            "handlePredictionAction"
        ).call(data)
        // The listing is read before the delete below removes it. It is null when there is no
        // Unpublished row, and then no Private copy is made, but the delete and the timestamp
        // write still run.
        val pred = predictionUseCase.database.dao.getPredictionListing(
            prediction.id,
            userId,
            FeedGroup.Unpublished.group,
        )?.let {
            it.copy(
                prediction = it.prediction.copy(
                    `private` = true,
                )
            )
        }
        if (pred != null) {
            predictionUseCase.database.dao.insertPredictionListing(
                pred.copy(
                    feed = FeedGroup.Private.group,
                )
            )
        }
        predictionUseCase.database.dao.deletePrediction(
            prediction.id,
            userId,
            FeedGroup.Unpublished.group,
        )
        predictionUseCase.database.dao.setLastUpdate(
            UpdateFeedTimeEntity(
                feed = userId,
                feedGroup = FeedGroup.Private.group,
                time = 0L,
            ),
        )
    }
}
