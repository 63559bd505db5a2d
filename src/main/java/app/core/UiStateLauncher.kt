/*
 * Has the manager store execute the relay manager instance with a task for this view model.
 */
package app.core

internal suspend fun ArtworkViewModel.launchUiState() {
    managerStore.execute(
        MessageRelayManager.instance,
        ArtworkStateTask(this)
    )
}
