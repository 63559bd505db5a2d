/*
 * Passes the user flow through `in`.h_2.w and collects the result with a LikePredictionCollector,
 * suspending until collection ends.
 */
package com.telvorix.alledor.ui

import com.telvorix.alledor.domain.model.Prediction

class LikePredictionFlowJob(val models: BaseViewModels, val prediction: Prediction, val like: Boolean) {
    suspend operator fun invoke() {
        return `in`.h_2.w(models.userViewModel.userFlow).collect(LikePredictionCollector(models, prediction, like))
    }
}
