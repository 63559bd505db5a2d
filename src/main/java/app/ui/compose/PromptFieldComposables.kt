package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.text.input.TextFieldValue
import com.telvorix.alledor.domain.logic.PromptUpdate

@Composable
fun PromptField(predictionHandler: PredictionHandler, promptTextFieldValue: TextFieldValue) {
    // Kept updated so the dispose callback sees the newest text, not the text from the first
    // composition.
    val prompt = rememberUpdatedState(promptTextFieldValue.text)
    // Hands the latest prompt text to the handler when leaving the composition.
    DisposableEffect(Unit) {
        onDispose {
            predictionHandler.updatePrompt(
                PromptUpdate.PromptText(prompt.value)
            )
        }
    }
}

/**
 * Hands each edit of the prompt field to the handler, so the stored prompt (and the Create button,
 * which reads it) follows what the field shows.
 */
@Composable
fun SyncPromptField(handler: PredictionHandler, promptText: TextFieldValue) {
    LaunchedEffect(promptText.text) {
        handler.updatePrompt(PromptUpdate.PromptText(promptText.text))
    }
}
