/*
 * After a three-second delay, marks the preferences as loaded with a load error, reports a
 * timeout, and shows the user a message.
 */
package app.core

import com.telvorix.alledor.domain.model.UserMessage
import com.telvorix.alledor.domain.model.UserPreferences
import app.ui.composables.p3_2
import kotlinx.coroutines.delay

private suspend fun preferencesTimeoutCoroutine(
   userPreferenceManager: PreferencesObserver,
) {
   delay(3000)
   // Setting both flags records that loading has ended and that it failed.
   val defaultPrefs = UserPreferences(isLoaded = true, hasLoadError = true)
   userPreferenceManager.applyPreferences(defaultPrefs)
   userPreferenceManager.eventLogger.reportError(Exception("Timeout loading preferences"), "PreferencesManager.loadPreferences")
   userPreferenceManager.appActionViewModel.dispatch(
      ShowUserMessageEvent(
         UserMessage(
            message = "We’re having trouble loading your settings.\nThis can happen if storage is full or something went wrong.",
            duration = p3_2.Indefinite
         )
      )
   )
}
