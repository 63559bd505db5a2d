package app.core

import androidx.lifecycle.B_2

//////////////////////////////////////////
// Collects the manager states that
// PredictionStatusManager depends on and
// hands each one to LaunchStateJob.
//////////////////////////////////////////

internal class ManagerStateCollector(
    private val viewModel: StateViewModel,
    private val owner: B_2,
) {
    /**
     * Suspends for as long as the dependency flow keeps emitting, so it has to run inside a
     * coroutine scope that outlives the caller.
     */
    suspend fun collect() {
        viewModel.serviceManagerViewModel.collectManager(PredictionStatusManager) {
            // A new LaunchStateJob is built for every emitted state, and the cast throws if the
            // emitted state is not a LaunchState.
            LaunchStateJob(null, viewModel, owner).handleLaunchState(it as LaunchState, viewModel.serviceManagerViewModel)
        }
    }
}
