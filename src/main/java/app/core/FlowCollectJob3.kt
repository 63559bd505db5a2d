/*
 * Pairs every route emission after the first with the screen's grid state, runs the combined flow
 * through a CombinedStateTransform and hands each result to a RouteChangeCollector.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop

/** Job to handle collecting navigation state. */
class FlowCollectJob3(
    private val viewModel: StartupObserver3,
) {
    suspend fun run(scope: CoroutineScope) {
        val combined = combine(
            viewModel.navigationViewModel.currentRoute.drop(1),
            viewModel.screenViewModel.gridState,
            StateCombiner(3, null, 2)
        )
        tb.z_2(combined, CombinedStateTransform(2, null), 4)
            .collect(RouteChangeCollector(viewModel, 1))
    }
}
