/*
 * Joins prediction updates, notification-permission prompt state and editor configuration for the
 * home screen, and passes each result to a MainScreenObserver.
 */
package app.core

import kotlinx.coroutines.flow.combine

class PredictionStateCollector(private val viewModel: HomeViewModel) {
    suspend fun collect() {
        with(viewModel) {
            // Nothing is emitted until all three flows have emitted once.
            combine(
                getPredictionManager.getCollectionUpdate,
                getPromptUiState.showNotificationPermission,
                getEditorManager.getConfiguration(),
                SmallFlowCollector(viewModel)
            ).collect(MainScreenObserver(viewModel, 3))
        }
    }
}
