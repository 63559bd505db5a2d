/*
 * A full-width card in the surface colour, with spacing both outside and inside it.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A full-width card in the surface colour with 16 dp of inner padding.
 */
@Composable
fun AppCard(content: @Composable () -> Unit) {
    // This padding follows fillMaxWidth on the card's own modifier, so it works as a 16 dp margin
    // around the card.
    Card(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    ) {
        // This Box adds another 16 dp between the card's edge and the content.
        Box(modifier = Modifier.padding(16.dp)) {
            content()
        }
    }
}
