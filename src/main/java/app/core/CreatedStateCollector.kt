/*
 * Runs three collections of the state observer's flows side by side while the owner is CREATED.
 * All three are launched into the repeatOnLifecycle scope, so they stop together.
 */
package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CreatedStateCollector(
    private val owner: LifecycleOwner,
    private val state: StateObserver
) {
    suspend fun run() {
        owner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            state.showErrorsFlow
                .onEach {
                }
                .launchIn(this)
            // Each time filter that is emitted goes back to the observer through updateFilter.
            state.timeFilterFlow
                .onEach { state.updateFilter(it) }
                .launchIn(this)
            // flowOn moves only the upstream eventFlow emission onto IO, while onEach runs in the
            // lifecycle scope.
            state.eventFlow
                .flowOn(Dispatchers.IO)
                .onEach {
                }
                .launchIn(this)
        }
    }
}
