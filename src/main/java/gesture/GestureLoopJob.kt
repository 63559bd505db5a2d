/*
 * Wires three controller-bound callbacks into detectMultiGesture on the Main pass, and suspends
 * for as long as that detector runs in the given pointer-input scope.
 */
package gesture

import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import callbacks.GestureUpdateCallback
import controller.GestureController
import detector.detectMultiGesture
import kotlinx.coroutines.CoroutineScope
import model.GestureDetails

/**
 * Runs the multi-gesture detection loop with the controller's handlers.
 */
internal suspend fun GestureLoopJob(
    pointerEvent: PointerInputScope,
    scope: CoroutineScope,
    controller: GestureController,
    onGesture: ((GestureDetails) -> Unit)?,
) {
    // The two GestureHandler instances share the scope and controller and differ only by their
    // kind value.
    val gestureStart = GestureHandler(scope, controller, 0)
    val gestureEnd = GestureHandler(scope, controller, 1)
    // The update callback also carries onGesture, which may be null.
    val gestureUpdate = GestureUpdateCallback(scope, controller, onGesture, 1)

    detectMultiGesture(
        pointerScope = pointerEvent,
        pass = PointerEventPass.Main,
        onGestureStart = gestureStart,
        onGestureEnd = gestureEnd,
        onGesture = gestureUpdate,
    )
}
