/*
 * Wires a url picker to the prompt's init or example image. Each content lambda reads the url from
 * urlState and gives UrlPicker a callback built by the matching updater. That callback stores the
 * url, hides the picker, records the apply flag, and pushes a PromptUpdate only when the url is
 * non-empty and apply is true. The three MutableStates belong to the caller and are shared by
 * content and updater.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.telvorix.alledor.domain.logic.BusinessLogic
import com.telvorix.alledor.domain.logic.PromptUpdate

// Stores the picked url and, when applied, sets it as the prompt's init image
internal fun initImageUpdater(
    viewModel: BusinessLogic,
    urlState: MutableState<String>,
    pickerVisibleState: MutableState<Boolean>,
    applyState: MutableState<Boolean>
): (String, Boolean) -> Unit = { url, apply ->
    urlState.value = url
    pickerVisibleState.value = false
    applyState.value = apply
    if (url.isNotEmpty() && applyState.value) {
        // An empty url or apply false still updates the local states but leaves the prompt as it
        // is; for example ("", true) hides the picker and sends nothing.
        viewModel.updatePrompt(PromptUpdate.InitImage(url))
    }
}

// Stores the picked url and, when applied, sets it as the prompt's example image
internal fun exampleImageUpdater(
    viewModel: BusinessLogic,
    urlState: MutableState<String>,
    pickerVisibleState: MutableState<Boolean>,
    applyState: MutableState<Boolean>
): (String, Boolean) -> Unit = { url, apply ->
    urlState.value = url
    pickerVisibleState.value = false
    applyState.value = apply
    if (url.isNotEmpty() && applyState.value) {
        // Same rule as the init image, sending an ExampleImage update instead.
        viewModel.updatePrompt(PromptUpdate.ExampleImage(url))
    }
}

internal fun initImageContent(
    viewModel: BusinessLogic,
    urlState: MutableState<String>,
    pickerVisibleState: MutableState<Boolean>,
    applyState: MutableState<Boolean>
): @Composable () -> Unit = {
    val url = urlState.value
    val onUrlPicked = remember(viewModel) {
        // Keyed on viewModel alone, the callback is rebuilt only when viewModel changes and keeps
        // the state objects it first captured.
        initImageUpdater(viewModel, urlState, pickerVisibleState, applyState)
    }
    UrlPicker(url, onUrlPicked)
}

internal fun exampleImageContent(
    viewModel: BusinessLogic,
    urlState: MutableState<String>,
    pickerVisibleState: MutableState<Boolean>,
    applyState: MutableState<Boolean>
): @Composable () -> Unit = {
    val url = urlState.value
    val onUrlPicked = remember(viewModel) {
        // As with the init image, the callback keeps its first captured states until viewModel
        // changes.
        exampleImageUpdater(viewModel, urlState, pickerVisibleState, applyState)
    }
    UrlPicker(url, onUrlPicked)
}
