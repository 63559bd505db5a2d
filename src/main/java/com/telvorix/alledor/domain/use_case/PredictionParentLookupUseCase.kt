/*
 * Fetches the parent of a prediction from FirebaseDatasource, using the user id and prediction id
 * read from the prediction's parent field.
 */
package com.telvorix.alledor.domain.use_case

import com.telvorix.alledor.domain.model.Prediction

class PredictionParentLookupUseCase(
    private val firebaseDatasource: FirebaseDatasource
) {
    suspend fun getParentPrediction(predictionToCheck: Prediction): Result<Prediction> {
        // The parent reference has the form "userId/predictionId"
        val parent = predictionToCheck.parent
        // Only exactly one slash is accepted: "u1/p9" splits into two parts, while "a/b/c" or "u1"
        // fail here; an empty side such as "/p9" fails just below.
        return if (parent.contains("/") && parent.split("/").size == 2) {
            val (userId, predictionId) = parent.split("/")
            if (userId.isNotEmpty() && predictionId.isNotEmpty()) {
                return firebaseDatasource.getPrediction(
                    userId = userId,
                    predictionId = predictionId
                )
            } else {
                Result.failure(
                    RuntimeException("Prediction parent not found")
                )
            }
        } else {
            Result.failure(
                RuntimeException("Prediction parent not found")
            )
        }

    }
}
