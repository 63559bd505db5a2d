/*
 * Hands each device state to a fresh PredictionUpdateCollector2. collectLatest cancels the
 * previous handler, and so its auth collection, whenever a new state arrives.
 */
package app.core

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.collectLatest

internal class PredictionUpdatesCollector(
    private val tokenSessionObserver: TokenSessionObserver,
    private val owner: LifecycleOwner
) {
    suspend fun run() {
        tokenSessionObserver.deviceViewModel.stateFlow.collectLatest {
            PredictionUpdateCollector2(tokenSessionObserver, owner).emit(it)
        }
    }
}
