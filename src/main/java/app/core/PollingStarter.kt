/*
 * Runs the worker's observeAppState and suspends for as long as it does.
 */
package app.core

class PollingStarter(private val worker: PreferencesObserver) {
    suspend fun run() {
        worker.observeAppState()
    }
}
