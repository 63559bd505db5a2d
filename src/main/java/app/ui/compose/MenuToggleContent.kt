/*
 * Draws one of two controls chosen by kind: kind 0 gives an action button, and any other kind
 * gives a menu toggle.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class MenuToggleContent(
    private val callback: EditorController,
    private val kind: Int,
) : @Composable (Any) -> Unit {

    @Composable
    override fun invoke(argument: Any) {
        if (kind == 0) {
            // Keyed on the callback, so the click handler survives recomposition.
            val onClick = remember(callback) { ControllerAction(callback, 0) }
            ActionButton(argument as Modifier, onClick)
        } else {
            MenuToggleButton(argument as MenuToggle, callback)
        }
    }
}
