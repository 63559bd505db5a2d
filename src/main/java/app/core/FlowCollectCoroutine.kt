package app.core

import app.collect.MultiCollector
import kotlinx.coroutines.flow.mapLatest

class FlowCollectCoroutine(
    private val viewModel: ViewModelLifecycleObserver
) {

    suspend fun run() {

        // The service state flow goes through tb.u_2.z first, and the result is collected by one
        // MultiCollector.
        viewModel.serviceManager.serviceState.mapLatest(

            ListMapContinuation(2, null)


        ).collect(

            MultiCollector(7, AnalyticsCollector(viewModel, 0), viewModel)

        )
    }
}
