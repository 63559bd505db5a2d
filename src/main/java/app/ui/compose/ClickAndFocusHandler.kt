/*
 * Wraps one action as a one-argument callback: with kind 0 it runs once per raised flag, clearing
 * the flag first; any other kind makes the flag track focus.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

internal class ClickAndFocusHandler(
    private val onAction: () -> Unit,
    private val state: MutableState<Boolean>,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                if (state.value) {
                    state.value = false
                    onAction()
                }
            }
            else -> {
                val previousFocusState = state.value
                state.value = (value as FocusState).isFocused
                // The action fires only on losing focus: a focused state followed by an unfocused
                // one runs it, but two unfocused states in a row do not.
                if (previousFocusState && !state.value) {
                    onAction()
                }
            }
        }
    }
}
