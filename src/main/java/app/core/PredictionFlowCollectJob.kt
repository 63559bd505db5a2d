/*
 * Hands each session flow value to the observer's prediction relay collector, suspending as long
 * as collection goes on.
 */
package app.core

class PredictionFlowCollectJob(private val viewModel: AppLifecycleObserver) {
    suspend operator fun invoke() {
        viewModel.sessionFlow.collect {
            viewModel.predictionRelayCollector(it)
        }
    }
}
