/*
 * Produces a keyboard action handler that clears focus through the given FocusManager.
 */
package app.ui.compose

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

private fun FocusClearAction(focusHolder: FocusManager): KeyboardActionScope.() -> Unit = {
    focusHolder.clearFocus()
}
