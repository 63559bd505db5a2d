/*
 * Forwards one gesture update unchanged to the controller's handleGesture: start and end
 * positions, x and y velocities, the main pointer and all pointers, in the order they were
 * received.
 */
package gesture

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import controller.GestureController

/**
 * Passes one gesture update on to the controller.
 */
internal suspend fun FlingGestureJob(
    controller: GestureController,
    startPosition: Offset,
    endPosition: Offset,
    velocityX: Float,
    velocityY: Float,
    mainPointer: PointerInputChange,
    pointerList: List<PointerInputChange>,
) {
    // No conversion happens here; the values were already cast from untyped callback arguments.
    controller.handleGesture(
        startPosition,
        endPosition,
        velocityX,
        velocityY,
        mainPointer,
        pointerList,
    )
}
