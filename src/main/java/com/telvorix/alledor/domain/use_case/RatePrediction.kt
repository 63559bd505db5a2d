package com.telvorix.alledor.domain.use_case

import S7.o_2
import com.google.android.gms.tasks.Task
import com.telvorix.alledor.domain.model.Prediction

class RatePrediction(
    private val userId: String,
    private val prediction: Prediction,
    private val rating: Int,
    private val predictionUseCase: PredictionUseCase,
) {
    /**
     * Returns the server task without awaiting it, so the caller decides how to handle success or
     * failure.
     */
    suspend fun run(): Task<o_2> {
        val data = hashMapOf(
            "action" to "rate",
            "userId" to userId,
            "predictionId" to prediction.id,
            "rating" to rating,
        )
        return predictionUseCase.functions.b(
            "handlePredictionAction"
        ).p(data)
    }
}
