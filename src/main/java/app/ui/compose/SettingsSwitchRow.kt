/*
 * A label and a switch on one full-width row. The switch and spacer are measured first, and the
 * label box gets whatever width is left, so a long label wraps instead of pushing the switch off
 * the row.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A settings row: the label takes the free width and the switch sits at the end.
 */
@Composable
fun SettingsSwitchRow(
    enabled: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    checked: Boolean,
    content: @Composable () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives this box all the remaining width, which leaves SpaceBetween no gap to
        // spread.
        Box(modifier = Modifier.weight(1f)) {
            content()
        }
        Spacer(modifier = Modifier.width(8.dp))
        // Only the switch reports changes; tapping the label does nothing, and while enabled is
        // false the switch ignores taps too.
        Switch(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled)
    }
}
