/*
 * Combines the prediction flow and the chat session flow through ViewStateSuspendLambda and
 * collects each combined value with ViewStateEmitter, suspending until the combined flow ends.
 */
package app.core

import kotlinx.coroutines.flow.combine

class ParallelCollectJob(
    private val manager: MainScreenObserver,
) {
    suspend fun run() {
        val predictionState = manager.predictionViewModel.predictionFlow
        val chatState = manager.chatViewModel.session
        val transform = ViewStateSuspendLambda(3, manager)
        val collector = ViewStateEmitter(manager, 1)
        combine(predictionState, chatState, transform).collect(collector)
    }
}
