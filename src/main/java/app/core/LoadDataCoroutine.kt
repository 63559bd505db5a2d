package app.core

import kotlinx.coroutines.flow.first

/**
 * Reads the preferences DataStore flow through u_2.w.
 */
private suspend fun loadDataCoroutine(
   userPreferenceManager: PreferencesObserver,
) = userPreferenceManager.dataStore.data.first()
