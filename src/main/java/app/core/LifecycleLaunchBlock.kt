package app.core

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope

internal class LifecycleLaunchBlock(
    private val viewModel: PromptRepository,
    private val scope: LifecycleOwner,
) {
    suspend operator fun CoroutineScope.invoke() {
        // Collects on behalf of the input validation manager, handing the lifecycle owner to the
        // launch lambda.
        viewModel.serviceManagerViewModel.collectManager(
            InputValidationManager.instance,
            ViewModelLaunchLambda(null, viewModel, lifecycleOwner = scope)
        )
    }
}
