/*
 * Each time a user is received from a flow, asks the prediction view model to remove that user's
 * report on the prediction from a RemoveReport action.
 */
package com.telvorix.alledor.ui

import com.telvorix.alledor.domain.logic.PredictionAction
import com.telvorix.alledor.domain.model.User
import kotlinx.coroutines.flow.FlowCollector

class RemoveReportCollector(
    private val models: BaseViewModels,
    private val action: PredictionAction
) : FlowCollector<User> {
    override suspend fun emit(value: User) {
        with(models) {
            // The cast runs on every emit, so a wrong action type fails only when a user arrives.
            // After it, action is smart-cast, which lets predictionUserId be read.
            predictionViewModel.removeReportPrediction(
                value.id,
                (action as PredictionAction.RemoveReport).prediction,
                action.predictionUserId
            )
        }
    }
}
