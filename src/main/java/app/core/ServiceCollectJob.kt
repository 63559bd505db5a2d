/*
 * Suspends on the observer's device flow collection and returns when that returns.
 */
package app.core

class ServiceCollectJob(
    private val homeViewModel: MainScreenObserver
) {
    suspend fun run() {
        homeViewModel.collectDeviceFlow()
    }
}
