/*
 * Sets the logging manager first, then runs five collectors as child coroutines from the time the
 * owner reaches CREATED until it is destroyed.
 */
package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

class RepeatOnLifecycleJob(private val viewModel: ViewModelLifecycleObserver, private val lifecycleOwner: LifecycleOwner) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.serviceManagerViewModel.setManager(LoggingManager.instance)
        // repeatOnLifecycle suspends the caller until the lifecycle is destroyed and cancels the
        // block then, so invoke does not return before that.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            // The collectors run as sibling coroutines, so they are cancelled together.
            launch { FlowCollectJob4(viewModel).collectAuthStatus() }
            launch { observeContinuation(viewModel) }
            launch { FlowCollectCoroutine(viewModel).run() }
            launch { FlowMergeCollector(viewModel).run() }
            launch { FlowCollectCoroutine2(viewModel) }
        }
    }
}
