/*
 * Each time a user is received from a flow, files a report on the prediction from a Report action.
 * It passes the user's id and the action's predictionUserId.
 */
package com.telvorix.alledor.ui

import com.telvorix.alledor.domain.logic.PredictionAction
import com.telvorix.alledor.domain.model.User
import kotlinx.coroutines.flow.FlowCollector

class ReportPredictionCollector(
    private val models: BaseViewModels,
    private val action: PredictionAction
) : FlowCollector<User> {
    override suspend fun emit(value: User) {
        with(models) {
            // The cast makes action a smart-cast Report, so predictionUserId is read without a
            // second cast. A non-Report action throws on the first user received.
            predictionViewModel.reportPrediction(
                value.id,
                (action as PredictionAction.Report).prediction,
                action.predictionUserId
            )
        }
    }
}
