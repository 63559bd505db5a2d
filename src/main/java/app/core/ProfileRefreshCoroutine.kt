package app.core

import kotlinx.coroutines.flow.combine

/**
 * Combines the device state, the profile validation and the profile and collects the result for the home view model.
 */
class ProfileRefreshCoroutine(private val viewModel: MainScreenObserver) {
    suspend operator fun invoke() {
        // combine emits only after all four sources have emitted at least once, then on every
        // change of any one of them.
        combine(
            viewModel.deviceViewModel.deviceInfo,
            viewModel.profileViewModel.validationState,
            viewModel.profileViewModel.profileState,
            ViewLayoutCombiner(viewModel, 1)
        ).collect(ViewStateEmitter(viewModel, 8))
    }
}
