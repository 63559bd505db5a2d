/*
 * Draws a round badge around content the caller supplies, padding it by 6 dp and switching the
 * content colour so that icons and text inside contrast with the container.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A small round badge in the secondary container colour holding an icon or a short label.
 */
@Composable
fun InfoIconBadge(content: @Composable () -> Unit) {
    Box(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.secondaryContainer, CircleShape)
            .padding(6.dp),
        contentAlignment = Alignment.Center
    ) {
        // Icons and text read LocalContentColor, so providing onSecondaryContainer here tints them
        // to match the badge without each caller setting a colour.
        CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.onSecondaryContainer) {
            content()
        }
    }
}
