package app.core

import kotlinx.coroutines.CoroutineScope

class StateRunCollector(
    private val viewModel: StateViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Does not return normally; runs until the coroutine is cancelled.
        viewModel.collectState()
    }
}
