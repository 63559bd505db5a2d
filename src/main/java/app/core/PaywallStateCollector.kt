/*
 * Combines the transformed user preferences with profile, navigation and remote config state
 * through PaywallStateCombiner, then collects the transformed result with AppEventCollector while
 * the owner's lifecycle is at least STARTED.
 */
package app.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import app.flow.TransformedFlow
import app.alledor.core.AppEventCollector
import kotlinx.coroutines.flow.combine

class PaywallStateCollector(
    private val viewModel: ActivityLifecycleObserver,
    private val lifecycleOwner: LifecycleOwner,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val paywallStateFlow = FlowTransform(FlowTransform(viewModel.preferencesViewModel.userPreferencesState, 23), 28)
        // combine emits nothing until each of the four sources has emitted once, then emits again
        // whenever any of them changes.
        val combinedFlow = combine(
            paywallStateFlow,
            viewModel.profileViewModel.profileState,
            viewModel.navigationViewModel.stateFlow,
            viewModel.remoteConfigViewModel.configFlow,
            PaywallStateCombiner(viewModel, null, 0)
        )
        val stateFlow = TransformedFlow(FlowTransform(TransformedFlow(combinedFlow, 10), 28), 11)

        stateFlow.flowWithLifecycle(lifecycleOwner.lifecycle)
            .collect(AppEventCollector(viewModel, 7))

        // Reached only once the lifecycle-bound collection has finished
        viewModel.serviceManagerViewModel.setManager(RatingPromptManager.INSTANCE)
    }
}
