/*
 * Runs PredictionFlowLambda2 for the owner through runWithManager, under NotificationManagerKey,
 * the same key that lambda registers.
 */
package app.core

import androidx.lifecycle.LifecycleOwner

internal class PredictionLaunchLambda(
    private val viewModel: NotificationObserver,
    private val owner: LifecycleOwner
) {
    suspend operator fun invoke() {
        viewModel.serviceManagerViewModel.runWithManager(
            NotificationManagerKey,
            PredictionFlowLambda2(viewModel, owner)::invoke
        )
    }
}
