/*
 * Folds a list of ApiBase updates into a prediction listing, one update at a time in list order,
 * handing each to PredictionListingUpdater with the same model data, styles, models and default
 * models.
 */
package com.telvorix.alledor.domain.use_case

import app.core.ApiBase
import app.ui.compose.StyleTemplateHolder
import com.telvorix.alledor.domain.model.Model
import com.telvorix.alledor.domain.model.ModelData
import com.telvorix.alledor.domain.model.ModelHolder
import com.telvorix.alledor.domain.model.PredictionListing

class PredictionListingUpdateUseCase {
    private val predictionListingUpdater = PredictionListingUpdater()
    fun updatePredictionListing(
        currentPredictionListing: PredictionListing,
        predictionListingUpdates: List<ApiBase>,
        currentModelData: ModelData,
        styles: List<StyleTemplateHolder>,
        models: List<ModelHolder>,
        defaultModels: Map<String, Model>
    ): PredictionListing {
        // Each update sees the listing returned by the previous one, so order matters; an empty
        // list returns the current listing unchanged.
        var predictionListing = currentPredictionListing
        predictionListingUpdates.forEach { update ->
            predictionListing = predictionListingUpdater.updatePredictionListing(
                predictionListing,
                update,
                currentModelData,
                styles,
                models,
                defaultModels
            )
        }
        return predictionListing
    }
}
