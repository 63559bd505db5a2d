/*
 * Runs the owner's initial sync and suspends until it returns.
 */
package app.core

internal class InitialSyncCoroutine(private val owner: FeedLifecycleObserver) {
    suspend operator fun invoke() {
        owner.runInitialSync()
    }
}
