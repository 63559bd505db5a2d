/*
 * Writes a prediction listing into the local cache under the Unpublished feed group.
 */
package com.telvorix.alledor.domain.use_case

import com.telvorix.alledor.domain.model.PredictionListing
import com.telvorix.alledor.feature.feed.data.local.entity.PredictionListingEntity
import com.telvorix.alledor.feature.feed.presentation.FeedQuery

internal suspend fun PredictionUseCase.updatePredictionListingCoroutine(predictionListing: PredictionListing) {
    // The group is always Unpublished, whatever group the listing was shown under, and the same
    // DAO insert is used when unhiding.
    database.dao.insertPredictionListing(
        listing = PredictionListingEntity.fromPredictionListing(
            predictionListing = predictionListing,
            group = FeedQuery.FeedGroup.Unpublished.group
        )
    )
}
