/*
 * Records that the terms were declined, then runs onTermsDeclined once the update returns.
 */
package app.core

import com.telvorix.alledor.domain.logic.PreferenceUpdate

suspend fun DeclineTermsCoroutine(settingsViewModel: OnboardingObserver) {
    settingsViewModel.preferences.update(PreferenceUpdate.DeclineTerms)
    settingsViewModel.onTermsDeclined.invoke()
}
