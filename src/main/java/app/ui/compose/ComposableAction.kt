/*
 * Draws one checkbox row whose box and whole surface report a toggled Boolean through the same
 * callback, and labels it with a fixed string resource.
 */
package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** Checkbox with a label; tapping anywhere on the row toggles it. */
@Composable
internal fun ComposableAction(function: (Any?) -> Unit, flag: Boolean) {
    // A tap on the row passes !flag, the opposite of what is shown. The caller must feed that
    // value back in as flag, or the box stays as it was.
    Row(
        modifier = Modifier.clickable { function(!flag) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The checkbox hands its own new value to the same function, so both paths pass a Boolean.
        Checkbox(
            checked = flag,
            onCheckedChange = function,
            modifier = Modifier.padding(8.dp),
        )
        Text(
            text = stringResource(2131886117),
            style = MaterialTheme.typography.labelLarge,
        )
    }
}
