/*
 * Builds the main screen view state by combining device info, profile validation state and profile
 * state, then hands each result to ViewStateEmitter.
 */
package app.core

import kotlinx.coroutines.flow.combine

object ViewStateCollectorHelper {

    suspend fun MainScreenObserver.collectViewState() {
        // Once each of the three flows has emitted at least once, any later emission runs
        // ViewLayoutCombiner again on the latest values.
        combine(
            deviceViewModel.deviceInfo,
            profileViewModel.validationState,
            profileViewModel.profileState,
            ViewLayoutCombiner(this, 0)
        ).collect(ViewStateEmitter(this, 5))
    }
}
