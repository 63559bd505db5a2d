/*
 * A suspend lambda that makes the view model's serviceManagerViewModel collect
 * RatingPromptManager.INSTANCE through a PaywallStateCollector built from the view model and
 * lifecycle owner.
 */
package app.core

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope

class LifecycleLaunchJob(
    private val viewModel: ActivityLifecycleObserver,
    private val lifecycleOwner: LifecycleOwner,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspends for as long as collectManager collects.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        val serviceManager = viewModel.serviceManagerViewModel
        val collector = PaywallStateCollector(viewModel, lifecycleOwner)
        serviceManager.collectManager(RatingPromptManager.INSTANCE, collector)
    }
}
