/*
 * Combines the state flow, repository updates and an action flow, handing each combined value to a
 * callback bound to the lifecycle scope.
 */
package app.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.shared.ScopedCallback
import kotlinx.coroutines.flow.combine

internal suspend fun FollowRequestCollector2.combineFlows(lifecycleOwner: LifecycleOwner) {
    val scope = lifecycleOwner.lifecycleScope
    val stateFlow = state.flow
    val repoFlow = repo.updates
    val updater = ScopedCallback(6, this, scope)
    // Nothing is emitted until all three flows have produced a value.
    combine(
        stateFlow,
        repoFlow,
        ActionFlow(1)
    ).collect { updater.invoke(it) }
}
