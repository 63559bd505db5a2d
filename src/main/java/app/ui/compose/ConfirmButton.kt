/*
 * A check-mark icon button, tinted in the primary colour, that confirms an edited profile field.
 */
package app.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.telvorix.alledor.R

/**
 * Check-mark button beside a profile field; [onClick] confirms the edited value.
 */
@Composable
fun ConfirmButton(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        // The OK string is the content description, so screen readers announce the check mark as
        // OK.
        Icon(
            imageVector = Icons.Filled.Check,
            contentDescription = stringResource(R.string.ok),
            tint = MaterialTheme.colorScheme.primary
        )
    }
}
