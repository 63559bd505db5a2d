/*
 * Handles value changes from the prompt option controls and forwards them to the view model as
 * prompt updates. The kind picks how the incoming Any? value is cast and what dialogOpen holds.
 * For kind 0, dialogOpen is a Boolean and the value is a Float guidance scale. For kind 1, the
 * value is a PromptSize. For any other kind, the value is a TextFieldValue that dialogOpen keeps
 * as the text state.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.telvorix.alledor.domain.logic.AdvancedOptionsUpdate
import com.telvorix.alledor.domain.logic.PromptUpdate
import com.telvorix.alledor.domain.model.PromptSize

private class PromptOptionsCallback(
    private val viewModel: BusinessLogic,
    private val dialogOpen: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A value of the wrong type throws ClassCastException here and in the casts below.
                val floatValue = value as Float
                // For kind 0, dialogOpen must hold a Boolean. While it is open, the value is
                // applied and closes it.
                if (dialogOpen.value as Boolean) {
                    dialogOpen.value = false
                    // Both branches send the same formatted guidance scale, and only the open case
                    // also closes the dialog.
                    viewModel.updatePrompt(PromptUpdate.GuidanceScale(formatFloat(floatValue, 1)))
                } else {
                    viewModel.updatePrompt(
                        PromptUpdate.GuidanceScale(formatFloat(floatValue, 1))
                    )
                }
            }
            1 -> {
                viewModel.updatePrompt(PromptUpdate.Size(value as PromptSize))
                // After a size is chosen, both the dialog flag and the advanced size view are
                // closed.
                dialogOpen.value = false
                viewModel.updateAdvancedOptionsViewState(
                    AdvancedOptionsUpdate.SizeView(showView = false)
                )
            }
            else -> {
                val textValue = value as TextFieldValue
                // Here dialogOpen holds the live text field value, so it keeps the cursor and
                // selection state along with the plain text that is sent as the negative prompt.
                dialogOpen.value = textValue
                viewModel.updatePrompt(PromptUpdate.NegativePrompt(textValue.annotatedString.text))
            }
        }
    }
}
