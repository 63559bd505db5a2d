/*
 * Runs the owner's collectPreferenceUpdates, with the owner as receiver, until it returns.
 */
package app.core

internal class WorkerStarter(private val owner: PredictionScreenObserver) {
    suspend fun start() { with(owner) { collectPreferenceUpdates() } }
}
