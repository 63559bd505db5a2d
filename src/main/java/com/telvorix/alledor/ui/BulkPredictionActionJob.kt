/*
 * Applies one bulk action to the selected predictions. It sends one Delete, Hide or Show action
 * per selected prediction through the view models, then clears the selection.
 */
package com.telvorix.alledor.ui

import com.telvorix.alledor.domain.logic.PredictionAction

class BulkPredictionActionJob(val action: PredictionAction, val models: BaseViewModels) {
    suspend operator fun invoke() {
        // The action must be a Bulk action, or this cast throws a ClassCastException.
        val bulk = action as PredictionAction.Bulk
        when (bulk.bulkAction) {
            PredictionAction.BulkAction.Delete -> {
                // The selection is read once per branch, and each prediction in it is turned into
                // a Delete for the acting userId.
                models.predictionSelection.selectedPredictions.value.forEach {
                    models.onPredictionAction(
                        PredictionAction.Delete(
                            bulk.userId,
                            it
                        )
                    )
                }
            }

            PredictionAction.BulkAction.Hide -> {
                models.predictionSelection.selectedPredictions.value.forEach {
                    models.onPredictionAction(PredictionAction.Hide(bulk.userId, it))
                }
            }

            PredictionAction.BulkAction.Show -> {
                models.predictionSelection.selectedPredictions.value.forEach {
                    models.onPredictionAction(PredictionAction.Show(bulk.userId, it))
                }
            }
        }
        // Clearing runs only after every per-item call has returned, so the loops above see the
        // full selection.
        models.predictionSelection.mutableSelectedPredictions.emit(emptyList())
    }
}
