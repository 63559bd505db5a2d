/*
 * Sends a report action carrying the user id, prediction id and predictionUserId to
 * handlePredictionAction. It returns the unawaited Task for the caller to handle and leaves the
 * local database untouched.
 */
package com.telvorix.alledor.domain.use_case

import com.google.firebase.functions.HttpsCallableResult
import com.google.android.gms.tasks.Task

class ReportPrediction(
    private val userId: String,
    private val predictionId: String,
    private val predictionUserId: String,
    private val predictionUseCase: PredictionUseCase,
) {
    suspend fun run(): Task<HttpsCallableResult> {
        val data = hashMapOf(
            "action" to "report",
            "userId" to userId,
            "predictionId" to predictionId,
            "predictionUserId" to predictionUserId,
        )

        return predictionUseCase.functions.getHttpsCallable(
            "handlePredictionAction"
        ).call(data)
    }
}
