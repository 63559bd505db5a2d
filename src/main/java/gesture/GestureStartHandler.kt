package gesture

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import controller.GestureController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Gesture callback taking two offsets, two floats, the main pointer and the pointer list.
 *
 * Launches [FlingGestureJob] on [scope] with these values, then consumes the main pointer.
 */
internal class GestureStartHandler(
    private val scope: CoroutineScope,
    private val controller: GestureController,
) : Function6<Any?, Any?, Any?, Any?, Any?, Any?, Unit> {

    override operator fun invoke(
        p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?,
    ) {
        // Each argument is cast before anything is launched, so a wrong type throws here and no
        // job starts.
        val startPosition = p1 as Offset
        val endPosition = p2 as Offset
        val velocityX = (p3 as Number).toFloat()
        val velocityY = (p4 as Number).toFloat()
        val pointer = p5 as PointerInputChange
        @Suppress("UNCHECKED_CAST")
        val pointerList = p6 as List<PointerInputChange>

        // The job is only launched, not awaited, so the pointer is consumed below before the
        // controller has handled the gesture.
        scope.launch {
            FlingGestureJob(
                controller = controller,
                startPosition = startPosition,
                endPosition = endPosition,
                velocityX = velocityX,
                velocityY = velocityY,
                mainPointer = pointer,
                pointerList = pointerList,
            )
        }

        pointer.consume()
    }
}
