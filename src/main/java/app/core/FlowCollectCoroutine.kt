package app.core


class FlowCollectCoroutine(
    private val viewModel: ViewModelLifecycleObserver
) {

    suspend fun run() {

        // setManager appends, so the last key of each list is the manager that just completed.
        viewModel.serviceManagerViewModel.managersFlow.collect { managers ->
            managers.lastOrNull()?.let { AnalyticsCollector(viewModel, 0).emit(it) }
        }
    }
}
