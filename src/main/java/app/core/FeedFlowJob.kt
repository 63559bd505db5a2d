/*
 * For each preference update, launches the toFiatFromAmount flow in preferenceToggleCoroutine's
 * scope without waiting for it.
 */
package app.core

import kotlinx.coroutines.flow.launchIn

class FeedFlowJob(
    private val observer: PreferencesObserver
) {
    suspend fun run() {
        observer.preferencesViewModel.preferenceUpdates.collect {
            it.toFiatFromAmount()
                .launchIn(observer.preferenceToggleCoroutine())
        }
    }
}
