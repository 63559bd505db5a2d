/*
 * Runs one of five pointer-input routines chosen by kind, casting owner to the object that routine
 * needs. The first kind builds drag callbacks that share one MotionTracker and the node's root
 * position, then runs the gesture loop in a child coroutine scope. The other kinds hand owner to a
 * gesture detector, or run a per-gesture or per-event lambda.
 */
package app.lambda

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.gestures.GestureDetection
import app.motion.MotionTracker
import app.node.NodeCoordinates
import app.pointer.PointerEventLambda
import app.press.PressGestureLambda
import app.press.PressState
import app.scroll.ScrollGestureLambda
import app.scroll.ScrollNode
import app.touch.TouchListener
import app.touch.TouchTarget
import kotlinx.coroutines.coroutineScope
import kotlin.jvm.internal.Ref

class PointerInputHandler(val owner: Any?, val kind: Int) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        when (kind) {
            0 -> {
                val tracker = MotionTracker()
                val position = Ref.LongRef()
                val node = owner as GestureNode
                // Maps the node's local origin to root coordinates once, before any gesture; the
                // Ref carries it to the velocity handler.
                position.element = NodeCoordinates.of(node).toRoot(0L)
                val onDown = DownHandler(0, node, tracker)
                val onMove = MoveHandler(tracker, this, node, 0)
                val onUp = UpHandler(node, 0)
                val onCancel = UpHandler(node, 1)
                val onVelocity = VelocityHandler(node, position, tracker, 0)
                // coroutineScope returns only after every child launched inside it finishes, so
                // the drag loop's work stays bound to this input call.
                coroutineScope {
                    PointerScopeLambda(this@invoke, node, onDown, onMove, onUp, onCancel, onVelocity)
                }
            }
            1 -> {
                GestureDetection.detect(this, TouchListener(owner as TouchTarget))
            }
            2 -> {
                val state = owner as PressState
                // awaitEachGesture reruns the lambda for each new gesture once all pointers have
                // lifted.
                awaitEachGesture { PressGestureLambda(state) }
            }
            3 -> {
                val callback = owner as Function1<*, *>
                awaitPointerEventScope { PointerEventLambda(callback) }
            }
            else -> {
                val scrollNode = owner as ScrollNode
                awaitEachGesture { ScrollGestureLambda(scrollNode) }
            }
        }
    }
}
