/*
 * Runs the coordinator's app-action collection, returning only when collectAppActions itself
 * returns.
 */
package app.core

internal suspend fun processActionContinuation(coordinator: PredictionCoordinator) {
    coordinator.collectAppActions()
}
