/*
 * Marks the COLLECT task as started, then runs CreatedStateCollector each time the owner reaches
 * CREATED.
 */
package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

class LifecycleCreatedCollector(
    private val viewModel: FollowersScreenViewModel,
    private val lifecycleOwner: LifecycleOwner
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.taskRunner.markStarted(TaskKey.COLLECT)
        // repeatOnLifecycle suspends until the lifecycle is destroyed, cancelling the block
        // whenever the state drops below CREATED.
        lifecycleOwner.repeatOnLifecycle(
            Lifecycle.State.CREATED,
            CreatedStateCollector(viewModel, lifecycleOwner)
        )
    }
}
