package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.telvorix.alledor.domain.logic.PredictionAction

/**
 * The create button of the prompt panel: its look follows the UI state's create button state, and
 * a tap creates a prediction from the prompt being edited, for the signed-in user.
 */
@Composable
fun CreateButton(handler: PredictionHandler, modifier: Modifier) {
    // The cast ties this button to handlers that are also BaseViewModels; any other
    // PredictionHandler fails here with a ClassCastException.
    val stateHolder = (handler as BaseViewModels).stateHolder
    val createButtonState = stateHolder.collectMappedWithLifecycle { it.createButtonState }
    CreateButton(modifier, createButtonState) {
        // Read at tap time, so the prediction uses the prompt as it is now.
        val state = stateHolder.value
        handler.onPredictionAction(
            PredictionAction.CreatePrediction(
                state.currentUser,
                state.userProfile,
                state.addPredictionState.currentPrediction.prompt,
                state.diagnostics.resolvesDns,
                false
            )
        )
    }
}

/**
 * The prompt's text field. Edits stay local through [updatePrompt]; focus changes are reported
 * through [onFocusChanged], and the trailing icon opens the prompt menu.
 */
@Composable
fun PromptTextField(
    handler: PredictionHandler,
    viewState: AddPredictionViewState,
    promptText: TextFieldValue,
    updatePrompt: (TextFieldValue) -> Unit,
    onShowMenu: () -> Unit,
    onFocusChanged: (Boolean) -> Unit
) {
    // Edits go only to updatePrompt, so the handler does not see the text while it is typed;
    // PromptTextEffects hands it over on stop.
    OutlinedTextField(
        value = promptText,
        onValueChange = updatePrompt,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .onFocusChanged { onFocusChanged(it.isFocused) },
        label = { Text("Prompt") },
        trailingIcon = {
            IconButton(onClick = onShowMenu) {
                Icon(Icons.Filled.MoreVert, contentDescription = "prompt menu")
            }
        },
        minLines = 3
    )
}

/**
 * The prompt menu, anchored at the start of [modifier]'s box: its one item saves the prompt
 * through [onSave] and closes the menu.
 */
@Composable
fun AbsoluteLeftStartMenu(
    viewState: AddPredictionViewState,
    showMenu: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier,
    onSave: () -> Unit
) {
    // The Box is the anchor that the DropdownMenu positions itself against, so modifier decides
    // where the menu opens.
    Box(modifier = modifier) {
        DropdownMenu(expanded = showMenu, onDismissRequest = onDismiss) {
            // onDismiss runs first, so the menu is already asked to hide when onSave runs.
            DropdownMenuItem(
                text = { Text("Save prompt") },
                onClick = {
                    onDismiss()
                    onSave()
                }
            )
        }
    }
}
