/*
 * Passes the preference manager's DataStore data flow to u_2.w and returns its result.
 */
package app.core

import tb.u_2

private suspend fun loadDataCoroutine(
   userPreferenceManager: PreferencesObserver,
) = u_2.w(userPreferenceManager.dataStore.data)
