/*
 * Dispatches the app action key once. It then reruns the clear-prompt action each time the owner
 * reaches CREATED, suspending until the owner is destroyed.
 */
package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

class InitialNavigationCoroutine(
    private val viewModel: PredictionCoordinator,
    private val lifecycleOwner: LifecycleOwner
) {

    suspend fun run() {

        viewModel.serviceManager.dispatch(AppActionKey)

        lifecycleOwner.repeatOnLifecycle(
            Lifecycle.State.CREATED
        ) {
            ClearPromptAction(viewModel)()
        }
    }
}
