/*
 * ErrorList shows error messages looked up from string resource ids. ToggleSection reads a
 * PredictionHandler's state and shows a SwitchRow only when enabled. SwitchRow places that row
 * inside InfoSection.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun ErrorList(errors: List<Int>) {
    Column(modifier = Modifier) {
        // Each id is resolved through stringResource as one centered, full-width line, and an
        // empty list draws an empty column.
        errors.forEach { errorId ->
            Text(
                text = stringResource(id = errorId),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

@Composable
fun ToggleSection(
    predictionHandler: PredictionHandler,
    content: @Composable () -> Unit
) {
    // Enabled, the whole state and checked are read separately through collectState, each with its
    // own selector. Checked is read only while enabled is true.
    val enabled by predictionHandler.collectState { it.enabled }
    val uiState by predictionHandler.collectState { it }
    if (enabled) {
        val checked by predictionHandler.collectState { it.checked }
        // The switch's new Boolean is ignored, and predictionHandler.toggle() is called instead.
        SwitchRow(
            checked = checked,
            label = content,
            onCheckedChange = { predictionHandler.toggle() },
            state = uiState
        )
        // The 16dp gap is added only together with the row, so a disabled section takes no space.
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
fun SwitchRow(
    checked: Boolean,
    label: @Composable () -> Unit,
    onCheckedChange: (Boolean) -> Unit,
    state: SwitchState
) {
    InfoSection(
        ipAdapterTitle,
        ipAdapterSubtitle,
        checked = checked,
        onCheckedChange = onCheckedChange,
        centerContent = {
            IpAdapterSetting(state, label)
        }
    )
}
