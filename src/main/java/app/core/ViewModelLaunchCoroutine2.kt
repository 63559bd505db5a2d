package app.core

import androidx.lifecycle.B_2
import app.viewmodel.ServiceManagerViewModel
import kotlinx.coroutines.CoroutineScope

class ViewModelLaunchCoroutine2(
    private val viewModel: PaywallObserver,
    private val lifecycle: B_2
): suspend (CoroutineScope) -> Unit {
    /**
     * The cast throws unless stopEvent is a ServiceManagerViewModel. The paywall manager is then
     * collected with a lifecycle-bound collector.
     */
    override suspend operator fun invoke(
        scope: CoroutineScope
    ) {
        (viewModel.stopEvent as ServiceManagerViewModel).collectManager(key = PaywallManagerKey.instance,
            flowCollector = LifecycleLaunchCoroutine(viewModel, lifecycle))
    }
}
