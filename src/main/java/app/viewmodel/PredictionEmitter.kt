/*
 * Emits its stored Prediction onto the PredictionViewModel's predictionEvents shared flow from a
 * suspending call.
 */
package app.viewmodel

import com.telvorix.alledor.domain.model.Prediction

class PredictionEmitter(
    val viewModel: PredictionViewModel,
    val prediction: Prediction
) {
    suspend fun emitPrediction() = with(viewModel) {
        predictionEvents.emit(prediction)
    }
}
