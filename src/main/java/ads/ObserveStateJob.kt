/*
 * After stopWithPredictionLoaded is set, a finished, successful prediction state marks loading
 * finished and hides the ad screen.
 */
package ads

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class ObserveStateJob(
    private val adManager: AdConsentObserver,
) {
    suspend fun run() {
        // Every state that passes the filter maps to true, so distinctUntilChanged lets only the
        // first one through and the collect block runs once.
        adManager.predictionViewModel.stateFlow
            .filter { state ->
                adManager.stopWithPredictionLoaded &&
                    !state.isRunning() &&
                    state.hasSucceeded()
            }.map { state ->
                state.isRunning() || state.hasSucceeded()
            }.distinctUntilChanged()
            .collect {
                adManager.finishedPredictionAndLoading.value = true
                adManager.shouldShowAdScreen.value = false
            }
    }
}
