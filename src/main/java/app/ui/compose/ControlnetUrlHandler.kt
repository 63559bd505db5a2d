/*
 * Returns a callback that writes a URL and an enabled flag into the given states and resets the
 * preview flag to false. The prompt may then be updated with the controlnet's preprocessor.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState
import com.telvorix.alledor.domain.logic.PromptUpdate
import com.telvorix.alledor.domain.model.Controlnet

fun ControlnetUrlHandler(
    viewModel: PredictionHandler,
    controlnet: Controlnet,
    urlState: MutableState<String>,
    previewState: MutableState<Boolean>,
    enabledState: MutableState<Boolean>
) = { url: String, enabled: Boolean ->
    urlState.value = url
    previewState.value = false
    enabledState.value = enabled
    if (url.isNotEmpty() && enabled) {
        viewModel.updatePrompt(PromptUpdate.Controlnet(controlnet.preprocessor, url))
    }
}
