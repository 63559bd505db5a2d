/*
 * Collects prediction events into an AppEventCollector only while the owner's lifecycle is at
 * least STARTED. It suspends until the flow completes or the coroutine is cancelled.
 */
package app.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import app.alledor.core.AppEventCollector

suspend fun lifecycleCollectCoroutine(
    viewModel: PromptRepository,
    owner: LifecycleOwner
) =
    viewModel.predictionViewModel.predictionFlow
        .flowWithLifecycle(owner.lifecycle)
        .collect(AppEventCollector(viewModel, 3))
