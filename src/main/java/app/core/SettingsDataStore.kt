package app.core

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * The app's settings, kept in the "settings" preferences file. This is the same store as
 * [dataStore]: a second DataStore on one file would fail once both were in use.
 */
val Context.settingsDataStore: DataStore<Preferences>
    get() = dataStore
