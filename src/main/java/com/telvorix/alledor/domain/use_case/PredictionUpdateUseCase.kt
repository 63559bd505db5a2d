/*
 * Applies a list of PredictionUpdate values to a prediction in order, using a PredictionUpdater
 * built with PromptUpdater, and returns the final prediction.
 */
package com.telvorix.alledor.domain.use_case

import app.ui.compose.PredictionUpdater
import app.ui.compose.PromptUpdater
import app.ui.compose.StyleTemplateHolder
import com.telvorix.alledor.domain.logic.PredictionUpdate
import com.telvorix.alledor.domain.model.Model
import com.telvorix.alledor.domain.model.ModelData
import com.telvorix.alledor.domain.model.ModelHolder
import com.telvorix.alledor.domain.model.Prediction

class PredictionUpdateUseCase {
    private val predictionUpdater = PredictionUpdater(
        promptUpdater = PromptUpdater
    )

    fun updatePrediction(
        currentPrediction: Prediction,
        predictionUpdates: List<PredictionUpdate>,
        currentModelData: ModelData,
        styles: List<StyleTemplateHolder>,
        models: List<ModelHolder>,
        defaultModels: Map<String, Model>
    ): Prediction {
        // Each update builds on the result of the previous one, so list order matters; an empty
        // list returns the current prediction unchanged.
        var updatedPrediction = currentPrediction
        // Named arguments map the inputs to applyUpdate's own parameter names: model data becomes
        // default, styles become paintModels and default models become resolver.
        predictionUpdates.forEach { update ->
            updatedPrediction = predictionUpdater.applyUpdate(
                currentPrediction = updatedPrediction,
                predictionUpdate = update,
                default = currentModelData,
                paintModels = styles,
                models = models,
                resolver = defaultModels
            )
        }
        return updatedPrediction
    }
}
