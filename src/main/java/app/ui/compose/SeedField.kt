/*
 * Builds the seed input: a label with a help tooltip above a numeric, single-line text field and a
 * clear button. The field keeps its own text state, re-initialised from the seed argument, and
 * reports every edit and every clear through onSeedChange. SeedFieldBound takes seed and seedError
 * from a handler's state and sends edits back to that handler.
 */
package app.ui.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/**
 * Typing writes the local text before calling onSeedChange, so the field shows the input even
 * before the caller passes a new seed back; highlight changes only the border colour, not the text
 * or callbacks.
 */
@Composable
fun SeedField(seed: String, onSeedChange: (String) -> Unit, highlight: Boolean) {
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Spacer(Modifier.width(16.dp))
            Text(stringResource(2131886701))
            Spacer(Modifier.width(8.dp))
            HelpTooltip(content = { SeedHelpText() })
        }
        Spacer(Modifier.height(8.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Spacer(Modifier.width(16.dp))
            val focusManager = LocalFocusManager.current
            // An error-coloured border marks a highlighted seed.
            val borderModifier = if (highlight) {
                Modifier.border(4.dp, MaterialTheme.colorScheme.error, RoundedCornerShape(8.dp))
            } else {
                Modifier.border(4.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(8.dp))
            }
            // The remembered text is seeded from seed and seeded again whenever seed changes
            // while this stays in composition.
            val text = remember(seed) { mutableStateOf(seed) }
            // The border comes before weight, so the 4 dp outline surrounds a field that fills the
            // row width left after the 16 dp spacer and the clear button; the Done key clears
            // focus from the field.
            TextField(
                value = text.value,
                onValueChange = {
                    text.value = it
                    onSeedChange(it)
                },
                modifier = borderModifier.weight(1f).height(64.dp),
                textStyle = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                singleLine = true,
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = MaterialTheme.colorScheme.primaryContainer,
                    unfocusedContainerColor = MaterialTheme.colorScheme.primaryContainer,
                    disabledContainerColor = MaterialTheme.colorScheme.primaryContainer,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                )
            )
            // checked is always true, so every tap runs onCheckedChange, which empties the local
            // text and reports an empty string the same way an edit would.
            IconToggleButton(
                checked = true,
                onCheckedChange = {
                    text.value = ""
                    onSeedChange("")
                }
            ) {
                Icon(Icons.Default.Clear, contentDescription = null)
            }
        }
    }
}

@Composable
fun SeedFieldBound(presenter: PredictionHandler) {
    // The two values are selected separately from the same state; a new seed value makes
    // remember(seed) in SeedField reset the local text to it.
    val seed = collectSelected(presenter.state) { it.seed }
    val highlight = collectSelected(presenter.state) { it.seedError }
    SeedField(
        seed = seed,
        onSeedChange = { presenter.onSeedChange(it) },
        highlight = highlight
    )
}
