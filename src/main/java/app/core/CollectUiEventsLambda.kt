/*
 * Combines startup state with prediction state through a ViewStateSuspendLambda and sends each
 * combined value to a ViewStateEmitter.
 */
package app.core

import kotlinx.coroutines.flow.combine

class CollectUiEventsLambda(val viewModel: MainScreenObserver) {
    suspend fun invoke(): Unit {
        val startupFlow = viewModel.startupState
        val predictionFlow = viewModel.predictionViewModel.predictionState
        val transform = ViewStateSuspendLambda(8, viewModel)
        val refWrapper = ViewStateEmitter(viewModel, 19)
        // collect suspends until the combined flow ends or the coroutine is cancelled.
        combine(startupFlow, predictionFlow, transform).collect(refWrapper)
    }
}
