/*
 * Reacts to one device state: when it is enabled, it follows the auth service, and otherwise it
 * cancels the token job.
 */
package app.core

import androidx.lifecycle.LifecycleOwner
import app.viewmodel.StateValue
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

internal class PredictionUpdateCollector2(
    private val tokenSessionObserver: TokenSessionObserver,
    private val owner: LifecycleOwner
) {
    suspend fun emit(state: StateValue) {
        if (state.isEnabled)
            // Nulls and repeats are dropped before UserCollector sees them, and emit stays
            // suspended here until the flow ends or is cancelled.
            tokenSessionObserver.authViewModel.authService
                .filterNotNull()
                .distinctUntilChanged { old, new -> old == new }
                .collect(UserCollector(tokenSessionObserver, owner, 1))
        else
            tokenSessionObserver.tokenJob?.cancel()
    }
}
