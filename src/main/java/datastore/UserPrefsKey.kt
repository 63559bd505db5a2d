package datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Key of the settings store entry holding the user preferences as one JSON string
 * (PreferencesUseCase reads and writes it, PrefsEditor writes it for SavePreferencesWorker).
 */
val userPrefsDataStore: Preferences.Key<String> = stringPreferencesKey("user_prefs")
