/*
 * Sends a remove_report action with the user id, prediction id and predictionUserId to
 * handlePredictionAction. It returns the Task unawaited so the caller handles the outcome, and it
 * changes nothing in the local database.
 */
package com.telvorix.alledor.domain.use_case

import com.google.firebase.functions.HttpsCallableResult
import com.google.android.gms.tasks.Task

class RemoveReportPrediction(
    private val userId: String,
    private val predictionId: String,
    private val predictionUserId: String,
    private val predictionUseCase: PredictionUseCase,
) {
    suspend fun run(): Task<HttpsCallableResult> {
        val data = hashMapOf(
            "action" to "remove_report",
            "userId" to userId,
            "predictionId" to predictionId,
            "predictionUserId" to predictionUserId,
        )
        return predictionUseCase.functions.getHttpsCallable(
            "handlePredictionAction"
        ).call(data)
    }
}
