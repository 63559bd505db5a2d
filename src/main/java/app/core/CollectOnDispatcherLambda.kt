/*
 * Suspend lambda that ignores its scope argument and registers a state collector with the service
 * manager view model under the control-net manager tag.
 */
package app.core

import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class CollectOnDispatcherLambda(
    private val viewModel: StartupObserver2,
    private val sharedRef: Ref.ObjectRef<kotlinx.coroutines.Job?>,
    private val lifecycleOwner: LifecycleOwner
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.serviceManagerViewModel.collectManager(
            ControlNetManagerTag.CONTROL_NET_MANAGER,
            stateCollector = { AdStateCollectJob(viewModel, sharedRef, lifecycleOwner).run() }
        )
    }
}
