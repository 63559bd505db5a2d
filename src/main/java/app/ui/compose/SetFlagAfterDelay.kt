/*
 * Waits 500 ms and then sets the flag, only for a positive count.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun setFlagAfterDelay(feedCount: Int, flag: MutableState<Boolean>) {
    if (feedCount > 0) {
        delay(500)
        flag.value = true
    }
}
