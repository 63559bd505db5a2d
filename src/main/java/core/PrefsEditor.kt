package core

import androidx.datastore.preferences.core.MutablePreferences
import datastore.userPrefsDataStore

/**
 * Writes the preferences JSON handed to SavePreferencesWorker into the settings store, under the
 * same key PreferencesUseCase reads.
 */
class PrefsEditor(private val prefsJson: String) {
    fun applyTo(preferences: MutablePreferences) {
        // The whole preferences string is replaced at once. It is not merged with the stored one.
        preferences[userPrefsDataStore] = prefsJson
    }
}
