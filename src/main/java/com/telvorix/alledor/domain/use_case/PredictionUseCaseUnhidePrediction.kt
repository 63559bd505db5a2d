/*
 * Unhides a prediction for a user. It sends an "unhide" action through the
 * "handlePredictionAction" server callable, then updates the local cache. The user's cached
 * Private listing, if one exists, is re-inserted into the Unpublished group with `private` set to
 * false. The Private row is then deleted, and the Unpublished group's last-update time is zeroed.
 */
package com.telvorix.alledor.domain.use_case

import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.feature.feed.data.local.UpdateFeedTimeEntity
import com.telvorix.alledor.feature.feed.presentation.FeedQuery

internal suspend fun PredictionUseCase.showPredictionCoroutine(
    userId: String,
    prediction: Prediction
) {
    functions.getHttpsCallable("handlePredictionAction")
        .call(
            hashMapOf(
                "action" to "unhide",
                "userId" to userId,
                "predictionId" to prediction.id
            )
        )
    // Move the cached private listing into the unpublished feed, no longer hidden
    database.dao.getPredictionListing(
        predictionId = prediction.id,
        feed = userId,
        feedGroup = FeedQuery.FeedGroup.Private.group
    )?.let { predictionListingEntity ->
        database.dao.insertPredictionListing(
            predictionListingEntity.copy(
                prediction = predictionListingEntity.prediction.copy(
                    `private` = false
                ),
                feedGroup = FeedQuery.FeedGroup.Unpublished.group
            )
        )
    }
    // This runs after the copy is inserted, so the row has already been read. Because the delete
    // is limited to the Private group, it leaves the new Unpublished copy alone.
    database.dao.deletePrediction(
        predictionId = prediction.id,
        feed = userId,
        feedGroup = FeedQuery.FeedGroup.Private.group
    )
    // This stores zero as the Unpublished group's last-update time for this user.
    database.dao.setLastUpdate(
        updateFeedTimeEntity = UpdateFeedTimeEntity(
            feed = userId,
            feedGroup = FeedQuery.FeedGroup.Unpublished.group,
            time = 0L
        )
    )
}
