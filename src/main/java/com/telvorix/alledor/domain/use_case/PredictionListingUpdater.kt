/*
 * Applies one ApiBase update to a PredictionListing and returns the resulting listing. AddView,
 * NewPrediction, PredictionListingReplaced and PredictionUpdates each choose the result
 * differently, and any other update type returns the current listing. Changes to the prediction
 * itself go through a PredictionUpdater built with PromptUpdater, which receives the model data,
 * styles, models and default models passed in.
 */
package com.telvorix.alledor.domain.use_case

import app.core.AddView
import app.core.ApiBase
import app.core.NewPrediction
import app.core.PredictionListingReplaced
import app.core.PredictionUpdates
import app.ui.compose.PredictionUpdater
import app.ui.compose.PromptUpdater
import app.ui.compose.StyleTemplateHolder
import com.telvorix.alledor.domain.logic.PredictionUpdate
import com.telvorix.alledor.domain.model.Model
import com.telvorix.alledor.domain.model.ModelData
import com.telvorix.alledor.domain.model.ModelHolder
import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.model.PredictionListing

class PredictionListingUpdater {
    private val predictionUpdater = PredictionUpdater(
        promptUpdater = PromptUpdater
    )

    fun updatePredictionListing(
        currentPredictionListing: PredictionListing,
        predictionListingUpdate: ApiBase,
        currentModelData: ModelData,
        styles: List<StyleTemplateHolder>,
        models: List<ModelHolder>,
        defaultModels: Map<String, Model>
    ): PredictionListing {
        return when (predictionListingUpdate) {
            is AddView -> {
                // A view is not counted while the prediction is still running, so the listing is
                // returned as is.
                if (currentPredictionListing.prediction.isRunning) {
                    currentPredictionListing
                } else {
                    currentPredictionListing.copy(
                        views = currentPredictionListing.views + 1L
                    )
                }
            }

            is NewPrediction -> {
                // Starts a fresh listing from the prediction and user profile carried by the
                // update; every other listing field takes its constructor default, and nothing
                // from the current listing is kept.
                PredictionListing(
                    prediction = predictionListingUpdate.prediction,
                    userProfile = predictionListingUpdate.userProfile
                )
            }

            is PredictionListingReplaced -> {
                predictionListingUpdate.predictionListing
            }

            is PredictionUpdates -> {
                // Updates are applied in list order, each to the prediction produced by the
                // previous one; only the prediction field is replaced, so views and the user
                // profile stay as they were.
                var updatedPrediction = currentPredictionListing.prediction
                predictionListingUpdate.predictionUpdates.forEach { update ->
                    updatedPrediction = predictionUpdater.applyUpdate(
                        updatedPrediction,
                        update,
                        currentModelData,
                        styles,
                        models,
                        defaultModels
                    )
                }
                currentPredictionListing.copy(
                    prediction = updatedPrediction
                )
            }

            // Any other listing update leaves the listing unchanged.
            else -> currentPredictionListing
        }
    }
}
