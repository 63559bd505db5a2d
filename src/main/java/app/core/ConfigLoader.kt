/*
 * Passes the initial navigation manager and a route-restoring task to the repository's service
 * manager view model.
 */
package app.core

class ConfigLoader(
    private val repository: RouteRestoreObserver
) {

    suspend fun run() {
        repository.serviceManagerViewModel.collectManager(
            InitialNavigationManager.instance,
            ConfigFetchCoroutine(
                repository
            )
        )
    }
}
