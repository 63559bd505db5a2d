/*
 * Asks the onboarding observer's service manager view model to collect the DEFAULT onboarding key
 * and run a lifecycle collector block bound to the given owner.
 */
package app.core

import androidx.lifecycle.LifecycleOwner

class ServiceManagerCollector(private val viewModel: OnboardingObserver, private val lifecycleOwner: LifecycleOwner) {
    suspend fun run() {
        viewModel.serviceManagerViewModel.collectManager(
            adEvent = OnBoardingManagerKey.DEFAULT,
            actionBlock = LifecycleCollectorBlock(viewModel, lifecycleOwner, null)
        )
    }
}
