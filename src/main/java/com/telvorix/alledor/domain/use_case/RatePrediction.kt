/*
 * Sends a rate action with the user id, prediction id and rating to the handlePredictionAction
 * callable. It returns the Task without waiting on it, so success, failure and the result are left
 * to the caller, and no local data is changed.
 */
package com.telvorix.alledor.domain.use_case

import com.google.firebase.functions.HttpsCallableResult
import com.google.android.gms.tasks.Task
import com.telvorix.alledor.domain.model.Prediction

class RatePrediction(
    private val userId: String,
    private val prediction: Prediction,
    private val rating: Int,
    private val predictionUseCase: PredictionUseCase,
) {
    suspend fun run(): Task<HttpsCallableResult> {
        val data = hashMapOf(
            "action" to "rate",
            "userId" to userId,
            "predictionId" to prediction.id,
            "rating" to rating,
        )
        return predictionUseCase.functions.getHttpsCallable(
            "handlePredictionAction"
        ).call(data)
    }
}
