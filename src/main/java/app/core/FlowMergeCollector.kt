package app.core

import kotlinx.coroutines.flow.combine

class FlowMergeCollector(
    private val viewModel: ViewModelLifecycleObserver
) {

    /**
     * One result is emitted for each change of either source, once both have a value.
     */
    suspend fun run() {

        // Combine navigation and prediction state, then collect the result
        combine(

            FlowTransform(
                viewModel.navigationViewModel.navigationState,
                10
            ),

            viewModel.predictionViewModel.predictionState,

            ActionSwitchContinuation(3, null, 0)
        ).collect(
            AnalyticsCollector(viewModel, 1)
        )
    }
}
