/*
 * Updates the selection state from a Select action. It emits a new list built by tj.x_2.S from the
 * action's prediction and the current selection.
 */
package com.telvorix.alledor.ui

import com.telvorix.alledor.domain.logic.PredictionAction

class SelectPredictionJob(private val action: PredictionAction, private val models: BaseViewModels) {
    suspend operator fun invoke() {
        val prediction = (action as PredictionAction.Select).predictionListing.prediction
        with(models.predictionSelection) {
            mutableSelectedPredictions.emit(
                tj.x_2.S(prediction, mutableSelectedPredictions.value)
            )
        }
    }
}
