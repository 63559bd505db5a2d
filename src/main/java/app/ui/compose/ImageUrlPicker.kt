package app.ui.compose

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.telvorix.alledor.R

/**
 * Dialog for entering an image URL, starting from url. OK reports the typed URL with apply true;
 * Cancel or dismissing reports it with apply false.
 */
@Composable
fun ImageUrlPicker(url: String, onUrlPicked: (String, Boolean) -> Unit) {
    val text = remember { mutableStateOf(url) }
    AlertDialog(
        onDismissRequest = { onUrlPicked(text.value, false) },
        confirmButton = {
            TextButton(onClick = { onUrlPicked(text.value, true) }) { Text(stringResource(R.string.ok)) }
        },
        dismissButton = {
            TextButton(onClick = { onUrlPicked(text.value, false) }) { Text(stringResource(R.string.cancel)) }
        },
        title = { Text(stringResource(R.string.paste_a_url)) },
        text = {
            OutlinedTextField(
                value = text.value,
                onValueChange = { text.value = it },
                singleLine = true
            )
        }
    )
}
