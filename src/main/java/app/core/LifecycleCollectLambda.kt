/*
 * Runs LifecycleSetupLambda for the given owner under ManagerKey, through the service manager view
 * model's runWithManager.
 */
package app.core

import androidx.lifecycle.LifecycleOwner

internal class LifecycleCollectLambda(
    private val viewModel: AppLifecycleObserver,
    private val owner: LifecycleOwner
) {
    suspend operator fun invoke() {
        viewModel.serviceManagerViewModel.runWithManager(ManagerKey, LifecycleSetupLambda(viewModel, owner)::invoke)
    }
}
