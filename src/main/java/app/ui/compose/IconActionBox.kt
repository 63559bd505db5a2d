package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A box that centers content and calls onClick on a tap.
 */
@Composable
fun IconActionBox(modifier: Modifier, content: @Composable () -> Unit, onClick: () -> Unit) {
    // clickable comes after the caller's modifier, so the tap area is whatever space that modifier
    // leaves.
    Box(modifier = modifier.clickable { onClick() }, contentAlignment = Alignment.Center) {
        content()
    }
}
