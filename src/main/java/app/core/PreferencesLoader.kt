package app.core

import com.telvorix.alledor.domain.model.UserPreferences

object PreferencesLoaderHelper {
    /**
     * Parses the stored preferences and marks them as loaded.
     * Reports the error and returns default UserPreferences if parsing fails.
     */
    context(PredictionSettings)
    suspend fun PreferencesObserver.loadPreferences(): UserPreferences {
        // dataStoreLoaded is true on both paths, so a parse failure still counts as loaded.
        return try {
            preferencesUseCase.parsePreferences(this@PredictionSettings).copy(dataStoreLoaded = true)
        } catch (e: Exception) {
            eventLogger.reportError(e, "PreferencesManager.loadPreferences")
            // The error is reported under the PreferencesManager tag and then replaced by default
            // preferences.
            UserPreferences(dataStoreLoaded = true)
        }
    }
}
