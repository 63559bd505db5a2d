package app.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class LifecycleLaunchLambda(
    private val viewModel: ImageManager,
    private val lifecycleOwner: LifecycleOwner
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val serviceManagerViewModel = viewModel.serviceManagerViewModel
        // The manager is registered before the CREATED-bound jobs start, so those jobs see it set.
        serviceManagerViewModel.setManager(ImageManagerKey.Companion.instance)
        // StartJobsLambda2 runs tied to the owner reaching CREATED.
        lifecycleOwner.repeatOnLifecycle(
            Lifecycle.State.CREATED,
            StartJobsLambda2(viewModel)
        )
    }
}
