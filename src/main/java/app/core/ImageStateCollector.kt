/*
 * Joins the dialog, event, editor configuration and enqueue flows for the home screen and feeds
 * each result to a MainScreenObserver.
 */
package app.core

import kotlinx.coroutines.flow.combine

class ImageStateCollector(private val viewModel: HomeViewModel) {
    suspend fun collect() {
        // Nothing reaches the observer until all four flows have emitted once.
        combine(
            viewModel.getDialogManager.showMessageDialog,
            viewModel.getEventManager.event,
            viewModel.getEditorManager.getConfiguration(),
            viewModel.getEnqueuePollWorker.getEnqueue(),
            EditorViewState(viewModel)
        ).collect(MainScreenObserver(viewModel, 15))
    }
}
