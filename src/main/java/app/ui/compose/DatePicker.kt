package app.ui.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier

/**
 * The Material date picker started on [selectedDateMillis]; every change of the picked date
 * (null when none is picked) goes to [onDateChange].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePicker(
    selectedDateMillis: Long,
    onDateChange: (Long?) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered once; a later selectedDateMillis does not move the picker.
    val state = rememberDatePickerState(initialSelectedDateMillis = selectedDateMillis)
    // The running collector always calls the newest onDateChange without restarting.
    val currentOnDateChange = rememberUpdatedState(onDateChange)
    LaunchedEffect(state) {
        // snapshotFlow emits the starting selection first, so the caller also receives the initial
        // date.
        snapshotFlow { state.selectedDateMillis }.collect { currentOnDateChange.value(it) }
    }
    androidx.compose.material3.DatePicker(state = state, modifier = modifier, showModeToggle = false)
}
