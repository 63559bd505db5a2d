/*
 * Feeds the prediction view model's state through a select and two transforms, then hands values
 * to a PredictionCollector.
 */
package app.core

import kotlinx.coroutines.flow.distinctUntilChanged
import app.core.FlowTransform

class FlowCollectJob2(
    private val observer: PredictionObserver
) {
    suspend fun run() {
        val predictionState = observer.predictionViewModel.state
        val selected = StateSelectFlow(predictionState, 19)
        val transformed = FlowTransform(selected, 7)
        // distinctUntilChanged keeps equal consecutive values from reaching the collector.
        FlowTransform(transformed, 8)
            .distinctUntilChanged()
            .collect(PredictionCollector(observer))
    }
}
