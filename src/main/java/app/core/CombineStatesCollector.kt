/*
 * Combines the holder's event stream with its list flow and passes each combined value to a
 * StateHolderCollector.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

class CombineStatesCollector(
    private val stateHolder: PredictionStateHolder
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val holder = stateHolder
        val isEnabled = holder.eventSource.events
        val listFlow = holder.listState.flow
        val transform = CombineTransform(3, null, 0)
        val collector = StateHolderCollector(holder, 0)
        // combine emits only after both flows have produced a value, then again on each change of
        // either.
        combine(isEnabled, listFlow, transform).collect(collector)
    }
}
