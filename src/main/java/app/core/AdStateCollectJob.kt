package app.core

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/** Collects the user flow of the auth view model, then updates the service manager. */
class AdStateCollectJob(
    private val viewModel: StartupObserver2,
    private val stateRef: kotlin.jvm.internal.Ref.ObjectRef<kotlinx.coroutines.Job?>,
    private val lifecycleOwner: androidx.lifecycle.LifecycleOwner
) {
    /**
     * Suspends while the user flow keeps emitting. The service manager is set only after that flow
     * completes. Per-token jobs live in lifecycleScope and end with the lifecycle.
     */
    suspend fun run() {
        viewModel.authViewModel.userAsSignedInUdcFlow.collect { user ->
            // The adapter's user-to-token step and CollectorWithState's token case (merged shrinker
            // lambdas) written inline: the previous job is cancelled first, so only the latest
            // token's prediction collection stays alive.
            stateRef.element?.cancel(null)
            stateRef.element = lifecycleOwner.lifecycleScope.launch {
                viewModel.collectPredictions(lifecycleOwner, user.token)
            }
        }
        viewModel.serviceManagerViewModel.setManager(ControlNetManagerTag.CONTROL_NET_MANAGER)
    }
}
