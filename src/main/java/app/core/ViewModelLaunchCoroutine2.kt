package app.core

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope

class ViewModelLaunchCoroutine2(
    private val viewModel: PaywallObserver,
    private val lifecycle: LifecycleOwner
): suspend (CoroutineScope) -> Unit {
    /**
     * Waits for the paywall manager's prerequisite, then collects with a lifecycle-bound collector.
     */
    override suspend operator fun invoke(
        scope: CoroutineScope
    ) {
        viewModel.serviceManagerViewModel!!.collectManager(PaywallManagerKey.instance,
            LifecycleLaunchCoroutine(viewModel, lifecycle))
    }
}
