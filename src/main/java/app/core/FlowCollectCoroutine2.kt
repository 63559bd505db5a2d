package app.core

suspend fun FlowCollectCoroutine2(viewModel: LikesViewModel2) {
    val state = viewModel.repository.state
    // The repository state is transformed before collection; collection ends only on cancellation.
    val flow = tb.u_2.r(FlowTransform(state, 12))
    val collector = AnalyticsCollector(viewModel, 4)
    flow.collect(FlowMapper(collector, 20))
}
