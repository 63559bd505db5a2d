/*
 * Collects the prediction view model's list updates through a PredictionFlowCollector that wraps a
 * PredictionCollector with index 1.
 */
package app.core

class PaywallFlowCollector2(private val owner: PredictionScreenObserver) {
    suspend fun run() {
        owner.predictionViewModel.listUpdatesFlow.collect(
            PredictionFlowCollector(
                PredictionCollector(owner, 1),
                15
            )
        )
    }
}
