/*
 * Runs detectTransformGestures on the Main pass. The start callback only casts its pointer change,
 * each update launches FlingGestureJob and then consumes the main pointer, and the end callback is
 * GestureHandler kind 2.
 */
package gesture

import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import controller.GestureController
import detector.detectTransformGestures
import kotlinx.coroutines.CoroutineScope

/**
 * Runs transform gesture detection with the controller's handlers.
 */
internal suspend fun PointerInputJob(
    event: PointerInputScope,
    scope: CoroutineScope,
    controller: GestureController,
) {
    // This call suspends until the pointer-input block is cancelled.
    detectTransformGestures(
		pointerScope =
			event,
		pass = PointerEventPass.Main,
        onGestureStart = DispatchCallback(controller, 0),
        onGesture = GestureStartHandler(scope, controller),
        onGestureEnd = GestureHandler(scope, controller, 2),
    )
}
