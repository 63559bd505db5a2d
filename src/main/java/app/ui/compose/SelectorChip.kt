package app.ui.compose

import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.SelectableChipColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * One chip of the feed selector row: shows label and reports clicks, drawn as selected when
 * selected is true.
 */
@Composable
fun SelectorChip(
    selected: Boolean,
    onClick: () -> Unit,
    colors: SelectableChipColors,
    label: @Composable () -> Unit,
) {
    // colors sets both states; with selectorChipColors only the selected container differs, and
    // everything else is FilterChip's default.
    FilterChip(selected = selected, onClick = onClick, label = label, colors = colors)
}

/**
 * Chip colors of the feed selector: the selected chip is filled with selectedColor.
 */
@Composable
fun selectorChipColors(selectedColor: Color): SelectableChipColors =
    FilterChipDefaults.filterChipColors(selectedContainerColor = selectedColor)
