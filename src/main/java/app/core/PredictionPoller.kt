/*
 * Merges validation, auth status and current user flows. After each change it waits for 300 ms
 * without further changes, then hands the latest combined value to a ViewStateEmitter.
 */
package app.core

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce

class PredictionPoller(private val controller: MainScreenObserver) {
    @OptIn(FlowPreview::class)
    suspend fun run() {
        // combine emits nothing until every source has emitted at least once.
        combine(
            controller.inputValidationViewModel.validationFlow,
            controller.authViewModel.authStatusState,
            controller.currentUser,
            ValidationStateSuspendLambda(0, controller),
        ).debounce(300).collect(ViewStateEmitter(controller, 2))
    }
}
