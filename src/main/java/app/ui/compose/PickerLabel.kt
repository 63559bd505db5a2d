package app.ui.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The label beside the image picker button.
 */
@Composable
fun PickerLabel() {
    // The text is a literal rather than a string resource; the end padding keeps it 8 dp off the
    // button.
    Text("Change image", modifier = Modifier.padding(end = 8.dp), style = MaterialTheme.typography.labelMedium)
}

/**
 * The label beside the remove image button.
 */
@Composable
fun RemoveImageLabel() {
    Text("Remove image", modifier = Modifier.padding(end = 8.dp), style = MaterialTheme.typography.labelMedium)
}
