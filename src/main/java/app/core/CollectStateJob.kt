/*
 * Feeds each uiState value of the view model to a ViewStateEmitter.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class CollectStateJob(
    private val viewModel: MainScreenObserver,
) {
    suspend fun run(scope: CoroutineScope) {
        viewModel.uiState.collect(ViewStateEmitter(viewModel, 11))
    }
}
