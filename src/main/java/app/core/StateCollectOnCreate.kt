/*
 * Passes the view model's state flow through RepositoryLambda and drops consecutive values that
 * share a KeySelector(25) key.
 */
package app.core

import androidx.lifecycle.LifecycleOwner
import app.collect.FlowCallback
import app.common.KeySelector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChangedBy

class StateCollectOnCreate(
    private val viewModel: StateViewModel,
    private val lifecycleOwner: LifecycleOwner
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val source = viewModel.state.flow
        val flowStarted = RepositoryLambda(source, 21)
        // The first value always passes; later ones pass only when their key differs from the
        // previous one.
        val finalFlow = flowStarted.distinctUntilChangedBy(KeySelector(25))
        val collector = FlowCallback(11, viewModel, lifecycleOwner)
        // Suspends until the flow completes or the coroutine is cancelled.
        finalFlow.collect(collector)
    }
}
