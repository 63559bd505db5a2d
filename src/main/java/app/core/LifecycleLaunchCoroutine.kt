/*
 * Runs the predictions collector each time the lifecycle reaches CREATED and cancels it when the
 * lifecycle drops below that, suspending until the lifecycle is destroyed.
 */
package app.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class LifecycleLaunchCoroutine(
    private val viewModel: PaywallObserver,
    private val lifecycle: LifecycleOwner
): suspend () -> Unit {
    override suspend operator fun invoke() {
        lifecycle.repeatOnLifecycle(
            Lifecycle.State.CREATED,
            PredictionsCollector(viewModel)
        )
    }
}
