package app.core

/** Collects the user flow of the auth view model, then updates the service manager. */
class AdStateCollectJob(
    private val viewModel: StartupObserver2,
    private val stateRef: kotlin.jvm.internal.Ref.ObjectRef<kotlinx.coroutines.Job?>,
    private val lifecycleOwner: androidx.lifecycle.LifecycleOwner
) {
    suspend fun run() {
        viewModel.authViewModel.user.collect(
            CollectorAdapter(CollectorWithState(stateRef, lifecycleOwner, viewModel), 8)
        )
        viewModel.serviceManagerViewModel.setManager(ControlNetManagerTag.CONTROL_NET_MANAGER)
    }
}
