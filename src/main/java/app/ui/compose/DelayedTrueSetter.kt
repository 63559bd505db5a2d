/*
 * Waits for the device state's delayMillis, then sets the visible flag to true.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState
import ads.DeviceState
import kotlinx.coroutines.delay

suspend fun delayedTrueSetter(settings: DeviceState, visibleState: MutableState<Boolean>) {
    delay(settings.delayMillis)
    visibleState.value = true
}
