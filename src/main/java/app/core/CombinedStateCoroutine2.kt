/*
 * Combines the prediction view model's auth status with the subscription status;
 * ViewStateSuspendLambda builds each combined value and ViewStateEmitter collects it.
 */
package app.core

import kotlinx.coroutines.flow.combine

internal class CombinedStateCoroutine2(
    private val stateHolder: MainScreenObserver
) {
    suspend operator fun invoke() {
        val assetStateFlow  = stateHolder.predictionViewModel.authStatus
        val statusFlow      = stateHolder.subscriptionStatusViewModel.status
        // Nothing is emitted until both flows have produced a value; after that, a change in
        // either one yields a new combined value.
        combine(assetStateFlow, statusFlow, ViewStateSuspendLambda(6, stateHolder))
            .collect(ViewStateEmitter(stateHolder, 17))
    }
}
