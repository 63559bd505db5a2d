/*
 * Removes the prediction named by an Unselect action from the selection state by emitting a
 * filtered copy of the current list.
 */
package com.telvorix.alledor.ui

import com.telvorix.alledor.domain.logic.PredictionAction

class UnselectPredictionJob(private val action: PredictionAction, private val models: BaseViewModels) {
    suspend operator fun invoke() {
        val prediction = (action as PredictionAction.Unselect).predictionListing.prediction
        models.predictionSelection.mutableSelectedPredictions.apply {
            emit(
                value.filter { it.id != prediction.id }
            )
        }
    }
}
