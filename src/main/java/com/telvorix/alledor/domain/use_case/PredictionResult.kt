/*
 * Carries either a successful Prediction or the Throwable behind an error.
 */
package com.telvorix.alledor.domain.use_case

import com.telvorix.alledor.domain.model.Prediction

sealed class PredictionResult {
    data class Success(val prediction: Prediction) : PredictionResult()
    data class Error(val error: Throwable) : PredictionResult()
}
