package app.core

import app.measurement.TaskScope

/**
 * Thin wrapper so the view model's load can be launched as a job bound to this task scope.
 */
class StartTaskJob(
    private val homeViewModel: HomeViewModel,
    private val taskScope: TaskScope,
) {
    // Does not return normally; the job stays suspended in here until cancelled.
    suspend fun run() = homeViewModel.loadMainForClient(taskScope)
}
