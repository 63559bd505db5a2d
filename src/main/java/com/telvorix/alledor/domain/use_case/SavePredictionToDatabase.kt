/*
 * Saves a prediction locally by wrapping it with the author's profile in a listing and storing it
 * in the Unpublished feed. It then writes 0 as that feed's last-update time for the profile's user
 * id.
 */
package com.telvorix.alledor.domain.use_case

import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.model.PredictionListing
import com.telvorix.alledor.domain.model.PredictionTimestamp
import com.telvorix.alledor.domain.model.UserProfile
import com.telvorix.alledor.feature.feed.data.local.UpdateFeedTimeEntity
import com.telvorix.alledor.feature.feed.data.local.entity.PredictionListingEntity
import com.telvorix.alledor.feature.feed.presentation.FeedQuery.FeedGroup

class SavePredictionToDatabase(
    private val prediction: Prediction,
    private val userProfile: UserProfile,
    private val predictionUseCase: PredictionUseCase,
) {
    suspend fun run() {
        predictionUseCase.database.dao.insertPredictionListing(
            PredictionListingEntity.fromPredictionListing(
                PredictionListing(
                    prediction = prediction.copy(
                        creationTime = PredictionTimestamp.now()
                    ),
                    userProfile = userProfile
                ),
                FeedGroup.Unpublished.group
            )
        )
        // The update row is keyed by userProfile.id, the same id used for the listing's profile.
        predictionUseCase.database.dao.setLastUpdate(
            UpdateFeedTimeEntity(
                userProfile.id,
                FeedGroup.Unpublished.group,
                0
            )
        )
    }
}
