/*
 * Sets the onboarding manager, then runs ObserveLifecycleLambda each time the owner reaches
 * CREATED and cancels it when the owner drops below that state. invoke suspends until the
 * lifecycle ends.
 */
package app.core

import androidx.lifecycle.repeatOnLifecycle

internal class LifecycleCollectorBlock(
    private val viewModel: `OnboardingObserver`, private val lifecycleOwner: androidx.lifecycle.B_2,
) {
    suspend operator fun invoke() {
        viewModel.serviceManagerViewModel.setManager(OnBoardingManagerKey.instance)
        lifecycleOwner.`repeatOnLifecycle`(
            androidx.lifecycle.Lifecycle.State.CREATED,
            `ObserveLifecycleLambda`(viewModel, lifecycleOwner, null)
        )
    }
}
