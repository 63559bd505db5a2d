/*
 * Runs the load-screens action while the lifecycle is at least STARTED. repeatOnLifecycle cancels
 * the action on stop, restarts it on the next start, and suspends until the owner is destroyed.
 */
package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.alledor.core.ModelHolder2
import kotlinx.coroutines.CoroutineScope

class LifecycleStartedCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val uiState: ModelHolder2
) {

    suspend fun run() {

        lifecycleOwner.lifecycle.repeatOnLifecycle(
            Lifecycle.State.STARTED
        ) {
            (LoadScreensAction(uiState, null) as suspend CoroutineScope.() -> Unit)(this)
        }
    }
}
