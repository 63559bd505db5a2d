/*
 * Launches lifecycle observation as its own coroutine in the owner's lifecycle scope and then,
 * without waiting for it, sets the prediction status manager.
 */
package app.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class LaunchStateJob(private val viewModel: PredictionScreenObserver, private val lifecycleOwner: LifecycleOwner) {
    suspend operator fun invoke() {
        lifecycleOwner.lifecycleScope.launch {
            lifecycleObserveCoroutine(lifecycleOwner, viewModel)
        }
        viewModel.serviceManagerViewModel.setManager(PredictionStatusManager)
    }
}
