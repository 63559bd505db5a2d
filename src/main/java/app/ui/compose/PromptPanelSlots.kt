package app.ui.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telvorix.alledor.R
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.telvorix.alledor.domain.logic.PromptUpdate

/**
 * Side effects of the prompt being edited: when the app goes to the background, the text in the
 * field is handed to the handler, so an edit not yet saved survives the process being stopped.
 */
@Composable
fun PromptTextEffects(handler: PredictionHandler, promptText: TextFieldValue) {
    // Kept updated so the stop callback sees the newest text.
    val text = rememberUpdatedState(promptText.text)
    // This runs on every ON_STOP while composed, not once, so each trip to the background sends
    // the text again, even when it has not changed.
    LifecycleEventEffect(Lifecycle.Event.ON_STOP) {
        handler.updatePrompt(PromptUpdate.PromptText(text.value))
    }
}

/**
 * The toolbar above the prompt: the style picker and the size picker of the prompt, and the models
 * row below them.
 */
@Composable
fun PromptToolbar(handler: PredictionHandler) {
    val selectedStyle = (handler as BaseViewModels).stateHolder.collectMappedWithLifecycle { it.addPredictionState.selectedStyle }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        TextButton(onClick = { handler.navigate(StylesRoute.STYLES) }) {
            // An empty style name falls back to the generic styles title, so the button is never
            // blank.
            Text(selectedStyle.name.ifEmpty { stringResource(R.string.styleTitle) })
        }
        // A picked size goes straight to the handler as a prompt update; no local state holds it.
        SizeSelectorForState(handler) { size ->
            handler.updatePrompt(PromptUpdate.Size(size))
        }
    }
    // The Row and this Box are emitted as siblings; they stack only because of the caller's
    // layout.
    Box(modifier = Modifier.padding(horizontal = 16.dp)) {
        ModelSelectorScreen(handler)
    }
}

/**
 * The actions on the prompt text, shown at the end of the panel: clearing the prompt.
 */
@Composable
fun PromptActions(handler: PredictionHandler) {
    // Only the handler's prompt is cleared here; the local field value given to PromptTextField is
    // not changed by this call.
    IconButton(onClick = { handler.updatePrompt(PromptUpdate.PromptText("")) }) {
        Icon(Icons.Filled.Clear, contentDescription = "clear prompt")
    }
}

/**
 * The row of suggestions from the UI state's negative-prompt suggestions, shown while the prompt is
 * focused and the state allows suggestions. A tap adds the suggestion to the prompt text and hands
 * it to the handler.
 */
@Composable
fun PromptSuggestions(
    handler: PredictionHandler,
    viewState: AddPredictionViewState,
    promptText: TextFieldValue,
    updatePromptText: (String) -> Unit,
    updatePromptValue: (TextFieldValue) -> Unit,
    showSuggestions: Boolean
) {
    val suggestions = (handler as BaseViewModels).stateHolder.collectMappedWithLifecycle { it.negativePromptSuggestions }
    // All three must hold: the focus flag, the state's flag and a non-empty list, so an empty list
    // draws no padded box.
    if (showSuggestions && viewState.showSuggestions && suggestions.isNotEmpty()) {
        Box(modifier = Modifier.padding(horizontal = 16.dp)) {
            // Only the text of the updated value is passed on, so its selection and cursor are
            // dropped.
            NegativePromptSuggestions(
                header = {},
                textFieldValue = promptText,
                negativePromptSuggestions = suggestions,
                onUpdateTextFieldValue = { updatePromptText(it.text) },
                negativePrompt = promptText.text
            )
        }
    }
}

/**
 * The prompt's image inputs below it: the init, mask and example images, the ControlNet guides and
 * the IP-Adapter's reference images.
 */
@Composable
fun PromptImageSources(handler: PredictionHandler) {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        // The three sources are drawn top to bottom in this order.
        LoraColumn(handler) { InitImageContent(handler) }
        PredictionControlNets(handler)
        IpAdapterScreen(handler)
    }
}

/**
 * While [enabled] (the prompt has focus), scrolls the column to its end, so the field and the
 * suggestions below it stay in view above the keyboard.
 */
fun Modifier.scrollEffect(scrollState: ScrollState, enabled: Boolean): Modifier = composed {
    // Keyed on maxValue too, so when the content grows the effect restarts and scrolls to the new
    // end; a change of enabled cancels a running scroll.
    LaunchedEffect(enabled, scrollState.maxValue) {
        if (enabled) {
            scrollState.animateScrollTo(scrollState.maxValue)
        }
    }
    // composed only hosts the effect, so an empty Modifier is returned and nothing is added to
    // layout or drawing.
    Modifier
}
