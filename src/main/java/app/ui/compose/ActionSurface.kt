package app.ui.compose

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A clickable surface that calls onClick on a tap while enabled.
 */
@Composable
fun ActionSurface(
    modifier: Modifier,
    enabled: Boolean,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    // With enabled false the surface does not react to taps.
    Surface(onClick = onClick, modifier = modifier, enabled = enabled, content = content)
}
