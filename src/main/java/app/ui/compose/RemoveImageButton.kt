/*
 * An icon button that shows a delete icon and calls onClick when tapped; the caller decides what
 * gets removed.
 */
package app.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * A delete icon that removes the selected image.
 */
@Composable
fun RemoveImageButton(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(Icons.Filled.Delete, contentDescription = "remove image")
    }
}
