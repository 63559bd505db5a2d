/*
 * Emits a prediction from a launched coroutine and returns that coroutine's Job.
 */
package app.viewmodel

import com.telvorix.alledor.domain.model.Prediction
import kotlinx.coroutines.launch

fun PredictionViewModel.emitPrediction(prediction: Prediction) = launch {
    actionEvents.emit(prediction)
}
