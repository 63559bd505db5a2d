/*
 * Waits for the first signed-in user emission, then gives the action view model an OpenUrlAction
 * for the stored url.
 */
package app.core

import app.viewmodel.AuthViewModel
import kotlinx.coroutines.flow.first

internal class DnsCheckRunner(
    private val authViewModel: AuthViewModel,
    private val appActionViewModel: AppActionViewModel,
    private val url: String,
) {
    suspend fun run() {
        authViewModel.userAsSignedInUdcFlow.first()
        appActionViewModel.setAction(OpenUrlAction(url))
    }
}
