/*
 * A suspend function object that asks the service manager view model to collect for the input
 * validation manager. The block it hands over starts the prompt observer in the owner's lifecycle
 * scope, then sets that same manager.
 */
package app.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LifecycleLaunchBlock(
    private val viewModel: PromptRepository,
    private val scope: LifecycleOwner,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        viewModel.serviceManagerViewModel.collectManager(
            InputValidationManager.instance,
        ) {
            // The prompt observer runs in the owner's scope before input validation is marked.
            scope.lifecycleScope.launch { lifecycleCollectCoroutine(viewModel, scope) }
            // launch returns without waiting, so this runs right after the observer is scheduled,
            // not after it completes.
            viewModel.serviceManagerViewModel.setManager(InputValidationManager.instance)
        }
    }
}
