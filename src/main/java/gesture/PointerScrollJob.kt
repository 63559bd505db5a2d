package gesture

import androidx.compose.ui.input.pointer.PointerInputChange
import controller.GestureController

/**
 * Passes the given pointers on to the [GestureController].
 */
internal suspend fun PointerScrollJob(controller: GestureController, pointers: List<PointerInputChange>) {
    // Suspends until the controller has handled the whole list, so callers launching this see no
    // result until it returns.
    controller.handlePointers(pointers)
}
