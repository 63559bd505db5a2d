/*
 * Turns domain UserMessages into Compose SnackbarVisuals and shows them through one
 * SnackbarHostState.
 */
package app.snackbar

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.SnackbarVisuals
import com.telvorix.alledor.domain.model.UserMessage

/** Shows the user messages on the root screen's snackbar host, one at a time. */
class SnackbarController(val hostState: SnackbarHostState = SnackbarHostState()) {
    /**
     * Suspends until the snackbar is dismissed or its action is pressed; the host queues
     * overlapping calls.
     */
    suspend fun showSnackbar(visuals: SnackbarVisuals): SnackbarResult = hostState.showSnackbar(visuals)
}

fun UserMessage.toSnackbarMessage(): SnackbarVisuals = object : SnackbarVisuals {
    override val message = this@toSnackbarMessage.message
    override val actionLabel = this@toSnackbarMessage.actionLabel
    // No close icon, so a message leaves by its duration or its action.
    override val withDismissAction = false
    override val duration = this@toSnackbarMessage.duration
}
