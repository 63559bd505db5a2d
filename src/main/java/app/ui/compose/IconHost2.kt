/*
 * Holds a close icon button that callers reach through the object and wire to their own click
 * handler.
 */
package app.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object IconHost2 {
    /** A close (X) icon button. */
    @Composable
    fun CloseButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
        IconButton(onClick = onClick, modifier = modifier) {
            // Screen readers announce the button as "close", since the icon shows no text.
            Icon(imageVector = Icons.Default.Close, contentDescription = "close")
        }
    }
}
