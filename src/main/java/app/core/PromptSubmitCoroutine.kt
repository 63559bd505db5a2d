/*
 * Waits for userState's first value, so OpenProfile, carrying a possibly null prompt, is
 * dispatched only afterwards.
 */
package app.core

import app.viewmodel.AuthViewModel
import kotlinx.coroutines.flow.first

suspend fun AuthViewModel.submitPrompt(
    appActionViewModel: AppActionViewModel,
    prompt: String?,
) {
    userState.first()
    appActionViewModel.dispatch(OpenProfile(prompt))
}
