/*
 * Merges both view models' states with combine, which first emits once each has a value, and sends
 * results through a FilterCollector to a RouteCollector.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

class CombineFlowsJob(
    private val owner: CollectOwner,
) {
    suspend fun run(scope: CoroutineScope) {
        combine(
            owner.primaryViewModel.state,
            owner.secondaryViewModel.state,
            StateCombiner(3, null, 3)
        ).collect(FilterCollector(RouteCollector(owner, 1), 10))
    }
}
