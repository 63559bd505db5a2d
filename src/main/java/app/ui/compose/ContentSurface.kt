package app.ui.compose

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A surface in the primary container color that holds content.
 */
@Composable
fun ContentSurface(modifier: Modifier, content: @Composable () -> Unit) {
    // Surface picks the matching content colour for primaryContainer for the content inside.
    Surface(modifier = modifier, color = MaterialTheme.colorScheme.primaryContainer, content = content)
}
