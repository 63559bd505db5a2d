/*
 * Passes the user flow through `in`.h_2.w and collects it with a RemoveReportCollector, suspending
 * until that collection ends.
 */
package com.telvorix.alledor.ui

import com.telvorix.alledor.domain.logic.PredictionAction

class RemoveReportFlowJob(private val action: PredictionAction, private val models: BaseViewModels) {
    suspend operator fun invoke() {
        return `in`.h_2.w(models.userViewModel.userFlow).collect(RemoveReportCollector(models, action))
    }
}
