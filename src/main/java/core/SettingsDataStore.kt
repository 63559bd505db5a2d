package core

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.core.settingsDataStore as appSettingsDataStore

/**
 * The app's settings store, as the workers reach it; the same store as app.core's.
 */
val Context.settingsDataStore: DataStore<Preferences>
    get() = appSettingsDataStore
