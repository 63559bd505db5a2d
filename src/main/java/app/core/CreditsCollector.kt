package app.core

class CreditsCollector(
    private val store: MainScreenObserver
) {
    suspend fun run() {
        // Runs the credits action for screen changes that pass CreditsScreenCheck.
        screenFlow(
            store.navigationViewModel.screenState,
            listOf(AppScreens.credits),
            CreditsScreenCheck(store)
        ).collect(CreditsCollectorAction(store))
    }
}
