/*
 * Suspending task that asks the repository to restore its saved route.
 */
package app.core

class ConfigFetchCoroutine(
    private val repository: RouteRestoreObserver
) {

    suspend fun run() {
        repository.restoreSavedRoute()
    }
}
