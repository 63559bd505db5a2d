/*
 * Combines the owner's event flow with its remote config flow and hands each combined value to
 * MemoryManager2 for the owner.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

class CombineFlowsLambda(
    private val owner: StartupObserver3
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val startJobData = owner.events
        val localConfigData = owner.remoteConfigViewModel.configFlow
        // combine emits only after both flows have emitted once, then again on each later emission
        // from either; collect suspends until collection ends.
        combine(
            flow = startJobData,
            flow2 = localConfigData,
            transform = ActionSwitchContinuation(3, null, 1)
        ).collect(MemoryManager2(owner, 0))
    }
}
