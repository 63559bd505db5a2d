/*
 * Shows a toggle and an item menu that share one boolean state. The menu is open only while that
 * state is false, and picking an item or dismissing sets the state back to true.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import widgets.VisibilityToggle

@Composable
fun showAiEditMenu(
    onEditPrediction: (String) -> Unit,
    aiEditMenuItems: List<MenuItem>,
) {
    // Starts true, so the menu stays closed on first composition until the toggle reports false.
    var expanded by remember { mutableStateOf(true) }
    Box {
        VisibilityToggle(
            expanded,
            remember { { shown: Boolean -> expanded = shown } },
            content = AiEditMenuDefaults.toggleContent,
        )
        // Passes the inverted state, so a false value from the toggle opens the menu.
        ItemMenu(
            expanded = !expanded,
            onItemPress = remember(onEditPrediction) {
                { item: String ->
                    onEditPrediction(item)
                    // Runs after the callback, so the menu closes once the item has been passed
                    // on.
                    expanded = true
                }
            },
            onDismiss = remember { { expanded = true } },
            items = aiEditMenuItems,
        )
    }
}
