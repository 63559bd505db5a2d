/*
 * Hands a LifecycleCreatedCollector to the view model's taskRunner under the COLLECT key, and that
 * collector marks the same key started.
 */
package app.core

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope

class LifecycleFlowCollector(
    private val viewModel: FollowersScreenViewModel,
    private val lifecycleOwner: LifecycleOwner
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.taskRunner.runTask(TaskKey.COLLECT, LifecycleCreatedCollector(viewModel, lifecycleOwner))
    }
}
