/*
 * Saves each emitted UserPreferences to the preference store through the use case. A failed Result
 * is logged under a fixed tag and then shown to the user as a long snackbar whose action opens
 * storage. Success does nothing further.
 */
package app.core

import androidx.compose.material3.SnackbarDuration
import com.telvorix.alledor.domain.model.MessageAction
import com.telvorix.alledor.domain.model.UserMessage
import com.telvorix.alledor.domain.model.UserPreferences
import kotlinx.coroutines.flow.FlowCollector

internal class PreferencesSaveCollector(private val preferencesManager: PreferencesObserver) :
    FlowCollector<Any?> {
    /**
     * Values must be UserPreferences; anything else throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        savePreferences(value as UserPreferences)
    }

    suspend fun savePreferences(preferences: UserPreferences) {
        with(preferencesManager) {
            val result = preferencesUseCase.quickSavePreferences(preferences, preferenceStore)
            if (result.isFailure) {
                // A failure that carries no exception is still logged, with a generic Exception in
                // its place.
                eventLogger.reportError(
                    result.exceptionOrNull() ?: Exception("Unknown error"),
                    "PreferencesManager.quickSavePreferences"
                )
                // The message goes out only after the error is logged, and only on failure.
                appActionViewModel.dispatch(
                    ShowUserMessageEvent(
                        UserMessage(
                            message = "Your settings did not save.\nStorage could be full.",
                            type = SnackbarDuration.Long,
                            actionLabel = "Storage",
                            action = MessageAction.OpenStorage
                        )
                    )
                )
            }
        }
    }
}
