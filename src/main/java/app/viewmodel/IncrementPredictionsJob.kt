/*
 * Raises the profile's prediction count by one (4 becomes 5), emits the new profile as a
 * navigation event, then stores it as state.
 */
package app.viewmodel

class IncrementPredictionsJob(private val viewModel: ProfileViewModel) {
    suspend fun run() {
        val oldData = viewModel._profileState.value
        val userStats = oldData.userStats
        val newStats = userStats.copy(predictions = userStats.predictions + 1)
        val newProfile = oldData.copy(userStats = newStats)
        viewModel._navigationEvents.emit(newProfile)
        viewModel._profileState.value = newProfile
    }
}
