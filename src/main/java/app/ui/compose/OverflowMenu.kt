/*
 * Shows a three-dot icon button that opens a dropdown whose entries the caller supplies. Whether
 * the menu is open is held in remembered local state, so each call site keeps its own menu state
 * across recompositions, and callers cannot open or close it directly.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A "more" icon that opens a dropdown with [items]. The menu closes on an outside tap, which also
 * calls [onDismiss].
 */
@Composable
fun OverflowMenu(
    modifier: Modifier,
    iconModifier: Modifier,
    items: @Composable ColumnScope.() -> Unit,
    onDismiss: () -> Unit,
    tint: Color
) {
    // Starts closed. Only the dismiss request below sets it back to false, so clicking an item
    // leaves the menu open unless something else dismisses it.
    val expanded = remember { mutableStateOf(false) }
    Box(modifier = modifier) {
        IconButton(onClick = { expanded.value = true }, modifier = iconModifier) {
            Icon(Icons.Filled.MoreVert, contentDescription = "menu", tint = tint)
        }
        // The dismiss request clears the flag before calling onDismiss, so the menu is already
        // marked closed when the caller reacts.
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = {
                expanded.value = false
                onDismiss()
            }
        ) {
            items()
        }
    }
}
