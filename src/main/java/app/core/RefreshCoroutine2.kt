/*
 * Exposes a suspending AdPresenter extension that only delegates to observePreferences.
 */
package app.core

object RefreshCoroutine2Helper {
    suspend fun AdPresenter.startObservingPreferences() {
        observePreferences()
    }
}
