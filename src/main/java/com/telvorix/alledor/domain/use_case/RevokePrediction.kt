/*
 * Revokes a prediction once the server accepts the revoke action. The cached Unpublished listing
 * is rewritten with published set to false, and the Published feed's copy is deleted.
 */
package com.telvorix.alledor.domain.use_case

import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.feature.feed.presentation.FeedQuery.FeedGroup

class RevokePrediction(
    private val userId: String,
    private val prediction: Prediction,
    private val predictionUseCase: PredictionUseCase,
) {
    suspend fun run() {
        val data = hashMapOf(
            "action" to "revoke",
            "userId" to userId,
            "predictionId" to prediction.id,
        )
        // If the call fails, the method returns before touching the cache.
        if (!predictionUseCase.callPredictionAction(data)) return
        predictionUseCase.database.dao.getPredictionListing(
            prediction.id,
            userId,
            FeedGroup.Unpublished.group,
        )?.let {
            it.copy(
                prediction = it.prediction.copy(
                    prediction = it.prediction.prediction.copy(
                        published = false,
                    )
                )
            )
        }?.let {
            predictionUseCase.database.dao.insertPredictionListing(it)
            predictionUseCase.database.dao.deletePrediction(
                prediction.id,
                userId,
                FeedGroup.Published.group,
            )
        }
    }
}
