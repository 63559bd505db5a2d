/*
 * Shows each message from the auth view model's user message queue through the report view model,
 * tied to the given owner.
 */
package app.core

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope

class StateCollector4(
    private val viewModel: ReportViewModel,
    private val lifecycleOwner: LifecycleOwner
) {
    suspend fun run(scope: CoroutineScope) {
        viewModel.authViewModel.userMessageQueue.collect { userMessage ->
            viewModel.showUserMessage(lifecycleOwner, userMessage)
        }
    }
}
