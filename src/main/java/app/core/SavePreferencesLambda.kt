/*
 * Saves the preference store's current value through the preferences use case, using the
 * observer's context.
 */
package app.core

import com.telvorix.alledor.domain.model.UserPreferences

class SavePreferencesLambda(val viewModel: PreferencesObserver) {
    suspend fun invoke(): Unit {
        val prefUseCase = viewModel.preferencesUseCase
        val ctx = viewModel.context
        // The value is read once per call; a value that is not UserPreferences makes the cast
        // throw.
        val userPrefs = viewModel.preferencesViewModel.preferenceStore.preferences.value as UserPreferences
        prefUseCase.savePreferences(ctx, userPrefs)
    }
}
