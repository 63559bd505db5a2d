package app.core

import androidx.lifecycle.B_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Restarts PredictionsCollector each time the lifecycle reaches CREATED and cancels it when the
 * lifecycle falls below CREATED.
 */
class LifecycleLaunchCoroutine(
    private val viewModel: PaywallObserver,
    private val lifecycle: B_2
): suspend () -> Unit {
    override suspend operator fun invoke() {
        lifecycle.repeatOnLifecycle(
            Lifecycle.State.CREATED,
            PredictionsCollector(viewModel)
        )
    }
}
