/*
 * Runs BlockListCollector while the owner is at least CREATED, and returns only when
 * repeatOnLifecycle ends at destruction.
 */
package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

suspend fun LifecycleStartedCoroutine(
    owner: LifecycleOwner,
    viewModel: BlockListViewModel,
) {
    owner.repeatOnLifecycle(Lifecycle.State.CREATED, BlockListCollector(viewModel))
}
