package app.core

import kotlinx.coroutines.flow.combine

object ViewStateCollectorHelper {

    suspend fun MainScreenObserver.collectViewState() {
        // Emits only after each of the three flows has produced at least one value; later
        // emissions use the latest from each.
        combine(
            deviceViewModel.deviceInfo,
            profileViewModel.profile,
            profileViewModel.validation,
            ViewLayoutCombiner(this)
        ).collect(ViewStateEmitter(this))
    }
}
