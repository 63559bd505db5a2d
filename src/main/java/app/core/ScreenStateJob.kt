/*
 * Delegates to the observer's onboarding use-case observation, passing on the lifecycle owner
 * given at construction.
 */
package app.core

import androidx.lifecycle.LifecycleOwner

class ScreenStateJob(private val viewModel: OnboardingObserver, private val lifecycleOwner: LifecycleOwner) {
    suspend operator fun invoke() {
        viewModel.observeOnboardingUseCase(
            lifecycleOwner = lifecycleOwner
        )
    }
}
