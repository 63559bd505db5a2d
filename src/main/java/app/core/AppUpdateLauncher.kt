package app.core

class AppUpdateLauncher(private val owner: AppUpdateObserver) {
    suspend fun launch() {
        with(owner) {
            // The check runs once, as soon as the update manager may run.
            serviceManagerViewModel.collectManager(MonaiUpdateManager.instance, AppUpdateChecker(owner)::check)
        }
    }
}
