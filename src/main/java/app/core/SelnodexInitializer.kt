package app.core

object SelnodexInitializerHelper {
    suspend fun AppStartupObserver.initializeSelnodex() {
        selnodexUseCase.run {
            // Waits for a preference key before activation; the lambda's result is not used here.
            deviceViewModel.preferenceKey.awaitPreference { it }
            activate(activity.applicationContext)
            initializeIntegrations(eventLogger)
            // Set only after activation and integrations finish, so observers can treat it as
            // ready.
            paywallViewModel.initialized.value = true
        }
    }
}
