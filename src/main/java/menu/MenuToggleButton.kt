package menu

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * An icon button that opens or closes a menu: a tap sends [value] to [onToggle], so a button made
 * with true opens its menu and one made with false closes it.
 */
@Composable
fun MenuToggleButton(
    value: Boolean,
    onToggle: (Boolean) -> Unit,
    content: @Composable () -> Unit,
) {
    // The button never flips value itself. The caller's state decides which value the next button
    // carries.
    IconButton(onClick = { onToggle(value) }) {
        content()
    }
}
