/*
 * Activates Selnodex with the application context, hooks its integrations to the event logger,
 * then marks the paywall view model initialized.
 */
package app.core

internal object SelnodexInitializerHelper {
    suspend fun AppStartupObserver.initializeSelnodex() {
        selnodexUseCase.run {
            activate(activity.applicationContext)
            initializeIntegrations(eventLogger)
            // This flag is set last, so paywall loading in PredictionsCollector, which waits on
            // initialized, starts only after activation.
            paywallViewModel.initialized.value = true
        }
    }
}
