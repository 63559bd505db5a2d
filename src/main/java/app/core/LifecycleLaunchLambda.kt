/*
 * Suspend lambda that sets the image manager key on the service manager view model and then passes
 * the lifecycle owner, the CREATED state and a StartJobsLambda2 to another call.
 */
package app.core

import androidx.lifecycle.B_2
import androidx.lifecycle.Lifecycle

internal class LifecycleLaunchLambda(
    private val viewModel: ImageManager,
    private val lifecycleOwner: B_2
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val serviceManagerViewModel = viewModel.serviceManagerViewModel
        // The manager key is set before the call below, so StartJobsLambda2 runs only after it is
        // in place.
        serviceManagerViewModel.setManager(ImageManagerKey.Companion.instance)
        androidx.lifecycle.c0_2.k(
            lifecycleOwner,
            Lifecycle.State.CREATED,
            StartJobsLambda2(viewModel)
        )
    }
}
