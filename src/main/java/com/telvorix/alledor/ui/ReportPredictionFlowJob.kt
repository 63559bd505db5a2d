/*
 * Passes the user flow through `in`.h_2.w and collects the result with a
 * ReportPredictionCollector, suspending until collection ends.
 */
package com.telvorix.alledor.ui

import com.telvorix.alledor.domain.logic.PredictionAction

class ReportPredictionFlowJob(private val action: PredictionAction, private val models: BaseViewModels) {
    suspend operator fun invoke() {
        return `in`.h_2.w(models.userViewModel.userFlow).collect(ReportPredictionCollector(models, action))
    }
}
