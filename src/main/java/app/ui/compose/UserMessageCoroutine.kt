/*
 * Shows a non-empty user message as a snackbar and, when its action is tapped, passes the message
 * to the business logic.
 */
package app.ui.compose

import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.MutableState
import app.snackbar.SnackbarController
import app.snackbar.toSnackbarMessage
import com.telvorix.alledor.domain.logic.BusinessLogic
import com.telvorix.alledor.domain.model.UserMessage

/** The UI's business logic handles the user messages' actions. */
typealias UserMessageListener = BusinessLogic

suspend fun userMessageSync(
    repository: SnackbarController,
    listener: PredictionHandler,
    messageState: MutableState<UserMessage>
) {
    // An empty message shows nothing; messageState is never reset here.
    if (messageState.value.message.isNotEmpty()) {
        when (
            repository.showSnackbar(
                messageState.value.toSnackbarMessage()
            )
        ) {
            SnackbarResult.Dismissed -> Unit
            // listener is cast to BusinessLogic, so any other PredictionHandler makes this throw
            // ClassCastException.
            SnackbarResult.ActionPerformed -> {
                (listener as UserMessageListener).onUserMessageAction(messageState.value)
            }
        }
    }
}
