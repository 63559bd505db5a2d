/*
 * Publishing sits behind a confirmation. A tap on the button, which responds only while
 * publishable is true, opens a dialog, and only confirming it runs onPublishPrediction.
 */
package app.ui.compose

import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun PublishButton(
    modifier: Modifier = Modifier.size(24.dp),
    publishable: Boolean,
    onPublishPrediction: () -> Unit
) {
    // This state is local to each button and starts closed, so every button has its own dialog.
    var showDialog by remember { mutableStateOf(false) }
    ConfirmDialog(
        showDialog,
        {
            // The dialog closes before the callback, so it does not stay up while publishing runs.
            showDialog = false
            onPublishPrediction()
        },
        { showDialog = false },
        { Text(text = "Publish this prediction?") }
    ) {
        Text(text = "Publish")
    }
    IconToggleButton(
        checked = true,
        onCheckedChange = { showDialog = true },
        enabled = publishable
    ) {
        Text(text = "Publish", modifier = modifier)
    }
}
