package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

/**
 * Wraps [onClick] so that taps coming faster than [intervalMillis] after the last accepted one are
 * ignored; the latest [onClick] is always the one called.
 */
@Composable
fun rememberSingleClick(intervalMillis: Long = 500L, onClick: () -> Unit): () -> Unit {
    // Starting at 0, the first tap always passes, since the current time is far past any interval.
    val lastClick = remember { mutableLongStateOf(0L) }
    val currentOnClick = rememberUpdatedState(onClick)
    return remember(intervalMillis) {
        {
            val now = System.currentTimeMillis()
            // Wall-clock time: if the clock is set back, the difference goes negative and taps are
            // ignored until it catches up.
            if (now - lastClick.longValue >= intervalMillis) {
                lastClick.longValue = now
                currentOnClick.value()
            }
        }
    }
}
