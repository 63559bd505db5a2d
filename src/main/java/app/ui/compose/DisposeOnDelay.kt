package app.ui.compose

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.platform.SoftwareKeyboardController

/** Hides the software keyboard when a press starts, then waits for the press to end. */
internal suspend fun AwaitPointerEventScope.hideKeyboardOnTap(keyboardController: SoftwareKeyboardController?) {
    // The keyboard is hidden only once a press actually lands, not on hover or other events.
    awaitFirstDown()
    keyboardController?.hide()
    // A cancelled press also ends the wait; null is returned in that case and ignored here.
    waitForUpOrCancellation(PointerEventPass.Main)
}
