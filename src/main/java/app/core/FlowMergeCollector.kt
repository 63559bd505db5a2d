/*
 * Combines the navigation state, passed through FlowTransform with 10, with prediction action
 * events. Only the action is forwarded to analytics collector kind 1, and nothing is sent until
 * both flows have emitted.
 */
package app.core

import kotlinx.coroutines.flow.combine

class FlowMergeCollector(
    private val viewModel: ViewModelLifecycleObserver
) {

    suspend fun run() {

        // Combine landing-page routes with prediction actions, then collect the action
        combine(

            FlowTransform(
                viewModel.navigationViewModel.stateFlow,
                10
            ),

            viewModel.predictionViewModel.actionEvents,

            { _, action -> action }
        ).collect(
            AnalyticsCollector(viewModel, 1)
        )
    }
}
