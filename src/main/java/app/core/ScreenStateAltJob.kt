/*
 * Delegates to the observer's auth-state observation, passing on the lifecycle owner given at
 * construction.
 */
package app.core

import androidx.lifecycle.LifecycleOwner

class ScreenStateAltJob(private val viewModel: OnboardingObserver, private val lifecycleOwner: LifecycleOwner) {
    suspend operator fun invoke() {
        viewModel.observeAuthState(lifecycleOwner)
    }
}
