package app.core

import app.collect.MultiCollector

class FlowCollectCoroutine(
    private val viewModel: ViewModelLifecycleObserver
) {

    suspend fun run() {

        // The service state flow goes through tb.u_2.z first, and the result is collected by one
        // MultiCollector.
        tb.u_2.z(

            ListMapContinuation(2, null),

            viewModel.serviceManager.serviceState

        ).collect(

            MultiCollector(7, AnalyticsCollector(viewModel, 0), viewModel)

        )
    }
}
