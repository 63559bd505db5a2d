package app.ui.compose

import androidx.compose.runtime.MutableState
import com.telvorix.alledor.domain.model.Prediction
import kotlinx.coroutines.CoroutineScope

// Replaces the held prediction while it has no public url yet or is another prediction
internal fun PredictionSyncCoroutine(
    prediction: Prediction,
    predictionState: MutableState<Prediction>
): suspend CoroutineScope.() -> Unit = {
    if (predictionState.value.publicUrl.isEmpty() || predictionState.value.id != prediction.id) {
        // Once the held prediction has a public url, later emissions with the same id are ignored,
        // so that url is kept.
        predictionState.value = prediction
    }
}
