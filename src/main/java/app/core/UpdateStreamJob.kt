/*
 * Feeds every premiumState value into a ViewStateEmitter built with homeViewModel and 22.
 */
package app.core

class UpdateStreamJob(
    private val homeViewModel: MainScreenObserver
) {
    suspend fun run() {
        homeViewModel.premiumState.collect(ViewStateEmitter(homeViewModel, 22))
    }
}
