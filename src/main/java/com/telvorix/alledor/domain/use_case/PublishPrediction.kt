/*
 * Publishes a prediction, changing the local cache only after the server accepts the publish
 * action. The Unpublished listing is marked published and a copy is added to the Published feed.
 * callPredictionAction turns the callable's Task into a suspend call that resumes with the Task's
 * success flag.
 */
package com.telvorix.alledor.domain.use_case

import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.feature.feed.presentation.FeedQuery.FeedGroup
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class PublishPrediction(
    private val userId: String,
    private val prediction: Prediction,
    private val predictionUseCase: PredictionUseCase,
) {
    suspend fun run() {
        val data = hashMapOf(
            "action" to "publish",
            "userId" to userId,
            "predictionId" to prediction.id,
        )
        // A failed call returns before any database write, so this method never caches an
        // unconfirmed publish.
        if (!predictionUseCase.callPredictionAction(data)) return
        val pred = predictionUseCase.database.dao.getPredictionListing(
            prediction.id,
            userId,
            FeedGroup.Unpublished.group,
        )?.let {
            it.copy(
                prediction = it.prediction.copy(
                    prediction = it.prediction.prediction.copy(
                        published = true,
                    )
                )
            )
        }
        if (pred != null) {
            predictionUseCase.database.dao.insertPredictionListing(pred)
            // The Published copy gets a key one below the key of the row getFirstPrediction
            // returns. For example, first key 10 gives 9, and an empty Published feed falls back
            // to 0, giving -1.
            val firstKey = predictionUseCase.database.dao.getFirstPrediction(
                userId,
                FeedGroup.Published.group,
            )?.key ?: 0
            predictionUseCase.database.dao.insertPredictionListing(
                pred.copy(
                    key = firstKey - 1,
                    feed = FeedGroup.Published.group,
                )
            )
        }
    }
}

/** Sends [data] to the server's handlePredictionAction; true once the call has succeeded. */
internal suspend fun PredictionUseCase.callPredictionAction(data: Any): Boolean = suspendCoroutine { cont ->
    functions.getHttpsCallable("handlePredictionAction").call(data).addOnCompleteListener { cont.resume(it.isSuccessful) }
}
