package app.core

import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun FlowCollectCoroutine2(viewModel: LikesViewModel2) {
    val state = viewModel.repository.state
    // The repository state is transformed before collection; collection ends only on cancellation.
    val flow = FlowTransform(state, 12).distinctUntilChanged()
    val collector = AnalyticsCollector(viewModel, 4)
    flow.collect(FlowMapper(collector, 20))
}
