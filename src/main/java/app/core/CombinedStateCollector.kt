/*
 * Combines the home view model's primary and secondary state flows through HomeStateTransform and
 * collects each result into HomeStateCollector.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

class CombinedStateCollector(
    private val stateHolder: HomeViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val holder = stateHolder
        val primaryFlow = holder.primaryState.flow
        val secondaryFlow = holder.secondaryState.flow
        val transform = HomeStateTransform(holder, null, 4)
        val collector = HomeStateCollector(holder, 4)

        // Nothing is emitted until both flows have produced a value; afterwards any change in
        // either triggers the transform.
        combine(primaryFlow, secondaryFlow, transform).collect(collector)
    }
}
