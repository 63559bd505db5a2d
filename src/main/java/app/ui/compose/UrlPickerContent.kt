/*
 * Draws the body of the URL dialog: a prompt, a single-line text field bound to urlState, and two
 * buttons that report through onUrlSelected. The caller owns urlState, so typed text survives
 * recomposition, and the caller also decides what a reported value means. Cancel sends null and
 * confirm sends the raw field text. Trimming and URL validation happen in the caller, not here.
 */
package app.ui.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.sharp.AddLink
import androidx.compose.material.icons.sharp.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.telvorix.alledor.R

@Composable
fun UrlPickerContent(
    urlState: MutableState<String>,
    onUrlSelected: (String?) -> Unit,
) {
    // The whole column is placed inside ContentBox.
    ContentBox {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                stringResource(R.string.paste_a_url),
                style = MaterialTheme.typography.bodyLarge
            )
            Spacer(Modifier.height(16.dp))
            // Every keystroke is written straight into urlState. No keyboardActions are set, so
            // pressing Done on the keyboard does not call onUrlSelected; only the confirm button
            // reports text.
            OutlinedTextField(
                value = urlState.value,
                onValueChange = { urlState.value = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .border(4.dp, Color.LightGray, RoundedCornerShape(8)),
                textStyle = MaterialTheme.typography.bodyLarge,
                label = { Text(stringResource(R.string.paste_a_url)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri, imeAction = ImeAction.Done),
                singleLine = true
            )
            // The gap separates the field from the button row, matching the one above the field.
            Spacer(Modifier.height(16.dp))
            // SpaceEvenly puts equal gaps around the cancel button on the left and the confirm
            // button on the right.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                // Cancels the picker without a URL
                TextButton(
                    onClick = { onUrlSelected(null) }
                ) {
                    Icon(Icons.Sharp.Close, contentDescription = null)
                }
                // Sends the text untrimmed and possibly empty; for example "  " is reported as is
                // and only becomes an empty result in the caller.
                TextButton(
                    onClick = { onUrlSelected(urlState.value) }
                ) {
                    // This button gets a content description from R.string.url, while the close
                    // button has none.
                    Icon(Icons.Sharp.AddLink, contentDescription = stringResource(R.string.url))
                }
            }
        }
    }
}
