package app.core

import androidx.lifecycle.B_2
import kotlin.jvm.internal.A_2
import kotlinx.coroutines.CoroutineScope

internal class CollectOnDispatcherLambda(
    private val viewModel: StartupObserver2,
    private val sharedRef: A_2,
    private val lifecycleOwner: B_2
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs on the given scope; delegates collection of the control-net manager to
     * AdStateCollectJob.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The job gets the same view model, shared reference and lifecycle owner this lambda was
        // built with.
        viewModel.serviceManagerViewModel.collectManager(
            ControlNetManagerTag.CONTROL_NET_MANAGER,
            function = AdStateCollectJob(viewModel, sharedRef, lifecycleOwner)
        )
    }
}
