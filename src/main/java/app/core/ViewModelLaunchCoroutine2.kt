package app.core

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope

class ViewModelLaunchCoroutine2(
    private val viewModel: PaywallObserver,
    private val lifecycle: LifecycleOwner
): suspend (CoroutineScope) -> Unit {
    /**
     * The cast throws unless stopEvent is a ServiceManagerViewModel. The paywall manager is then
     * collected with a lifecycle-bound collector.
     */
    override suspend operator fun invoke(
        scope: CoroutineScope
    ) {
        (viewModel.stopEvent as AdManagerViewModel).collectManager(key = PaywallManagerKey.instance,
            flowCollector = LifecycleLaunchCoroutine(viewModel, lifecycle))
    }
}
