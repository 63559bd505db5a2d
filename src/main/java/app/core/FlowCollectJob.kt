/*
 * Hands each value of the observer's session flow to its message relay collector, suspending as
 * long as collection goes on.
 */
package app.core

class FlowCollectJob(private val viewModel: AppLifecycleObserver) {
    suspend operator fun invoke() {
        viewModel.sessionFlow.collect {
            viewModel.messageRelayCollector(it)
        }
    }
}
