/*
 * Emits Unit into the DownloadManager's events as a signal that carries no data.
 */
package app.viewmodel

class StateEmitter(private val viewModel: DownloadManager) {
    suspend fun emit() {
        viewModel.events.emit(Unit)
    }
}
