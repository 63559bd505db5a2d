/*
 * Wraps OutlinedTextField with the profile forms' fixed choices: a single line, a text label, and
 * error display driven by one nullable string. Keyboard options and actions default to the library
 * defaults unless the caller passes its own.
 */
package app.ui.compose

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A single-line outlined field of the profile forms; a non-null [error] marks the field and is
 * shown below it.
 */
@Composable
fun ProfileTextField(
    modifier: Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    error: String?,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    // The error string does two jobs. Non-null sets isError, and error?.let yields a
    // supporting-text slot only then. So null gives no supporting text, while an empty string
    // still marks the field in the error colour with an empty line below.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        label = { Text(text = label) },
        isError = error != null,
        supportingText = error?.let { { Text(text = it, color = MaterialTheme.colorScheme.error) } },
        singleLine = true,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
    )
}
