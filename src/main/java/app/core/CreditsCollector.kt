/*
 * Collects screenFlow over the navigation state for the credits screen, filtered by
 * CreditsScreenCheck, into CreditsCollectorAction.
 */
package app.core

class CreditsCollector(
    private val store: HomeViewModel
) {
    suspend fun run() {
        screenFlow(
            store.navigationViewModel.screenState,
            v3.r_2.C(AppScreens.credits),
            CreditsScreenCheck(store)
        ).collect(CreditsCollectorAction(store))
    }
}
