/*
 * Runs the observer's state collection, returning only when collectStates itself returns.
 */
package app.core

internal suspend fun observeContinuation(observer: ViewModelLifecycleObserver) {
    observer.collectStates()
}
