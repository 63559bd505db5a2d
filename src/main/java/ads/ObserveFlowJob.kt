/*
 * Sets stopWithPredictionLoaded whenever the ad view model emits a prediction while no prediction
 * is running; ObserveStateJob reads that flag.
 */
package ads

import kotlinx.coroutines.flow.filter

class ObserveFlowJob(
    private val adManager: AdConsentObserver,
) {
    suspend fun run() {
        adManager.adViewModel.predictionFlow
            .filter {
                !adManager.predictionViewModel.stateFlow.value
                    .isRunning()
            }.collect {
                adManager.stopWithPredictionLoaded = true
            }
    }
}
