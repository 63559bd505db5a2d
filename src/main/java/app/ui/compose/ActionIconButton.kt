package app.ui.compose

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * An icon button of the image actions panel: draws content and calls onClick on a tap.
 */
@Composable
fun ActionIconButton(onClick: () -> Unit, content: @Composable () -> Unit) {
    // Always enabled; no enabled flag is passed through.
    IconButton(onClick = onClick, content = content)
}
