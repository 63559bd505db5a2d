/*
 * Waits one second, then calls onComplete, but only if showScaffold was true when run started; the
 * flag is not read again after the delay.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class DelayedAction(
    val onComplete: () -> Unit,
    val showScaffold: MutableState<Boolean>
) {
    suspend fun run() {
        if (showScaffold.value) {
            delay(1000L)
            onComplete()
        }
    }
}
