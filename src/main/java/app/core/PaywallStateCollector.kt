package app.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import app.flow.TransformedFlow
import app.ui.ViewStateCollector
import kotlinx.coroutines.flow.combine

class PaywallStateCollector(
    private val viewModel: ActivityLifecycleObserver,
    private val lifecycleOwner: LifecycleOwner,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val paywallStateFlow = DerivedFlow(DerivedFlow(viewModel.preferences.state, 23), 28)
        val combinedFlow = combine(
            paywallStateFlow,
            viewModel.profile.state,
            viewModel.session.state,
            viewModel.remoteConfig.state,
            PaywallStateCombiner(viewModel, null, 0)
        )
        // The combined state goes through further transforms before being collected.
        val stateFlow = TransformedFlow(DerivedFlow(TransformedFlow(combinedFlow, 10), 28), 11)

        // Collection runs only while the lifecycle is at least STARTED and restarts the upstream
        // combine each time it comes back.
        stateFlow.flowWithLifecycle(lifecycleOwner.lifecycle)
            .collect(ViewStateCollector(viewModel, 7))

        // Reached only once the lifecycle-bound collection has finished
        viewModel.serviceManager.onEvent(FollowStatsHeader.Default)
    }
}
