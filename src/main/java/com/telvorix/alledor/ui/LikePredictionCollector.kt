/*
 * Records a like or unlike on one fixed prediction each time a user is received from a flow.
 */
package com.telvorix.alledor.ui

import com.telvorix.alledor.domain.model.Like
import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.model.User
import kotlinx.coroutines.flow.FlowCollector

class LikePredictionCollector(
    private val models: BaseViewModels,
    private val prediction: Prediction,
    private val like: Boolean
) : FlowCollector<User> {
    override suspend fun emit(value: User) {
        // The stored Boolean is wrapped in Like, so both true and false lead to a call.
        models.predictionViewModel.setPredictionLike(value, prediction, Like(like))
    }
}
