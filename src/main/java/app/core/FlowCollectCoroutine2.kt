package app.core

import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun FlowCollectCoroutine2(viewModel: ViewModelLifecycleObserver) {
    val state = viewModel.authViewModel.authStatusState
    // The auth state is reduced to the user id before collection; collection ends only on cancellation.
    val flow = FlowTransform(state, 12).distinctUntilChanged()
    val collector = AnalyticsCollector(viewModel, 4)
    flow.collect(FlowMapper(collector, 20))
}
