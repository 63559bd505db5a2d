package app.core

class AppUpdateLauncher(private val owner: FirebaseInitializer) {
    suspend fun launch() {
        with(owner) {
            // The check runs on each change of the update-rules key, not once.
            analyticsViewModel.addOnChange(AppUpdateRulesKey, AppUpdateChecker(owner)::check)
        }
    }
}
