/*
 * Waits 500 ms and then clears the flag, only if it was true.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun clearFlagAfterDelay(flag: MutableState<Boolean>) {
    if (flag.value) {
        delay(500)
        flag.value = false
    }
}
