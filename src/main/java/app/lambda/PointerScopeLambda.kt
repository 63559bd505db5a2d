/*
 * Runs the drag gesture loop for a GestureNode, repeating DragGestureLambda for each gesture with
 * the node's orientation and one shared offset Ref.
 */
package app.lambda

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

suspend fun CoroutineScope.PointerScopeLambda(
    awaitPointerEventScope: PointerInputScope,
    awaitPointerEvent: GestureNode,
    onDown: DownHandler,
    onMove: MoveHandler,
    onUp: UpHandler,
    onCancel: UpHandler,
    onVelocity: VelocityHandler
) {
    try {
        val orientation = awaitPointerEvent.orientation
        val offset = Ref.LongRef()
        awaitPointerEventScope.awaitEachGesture {
            DragGestureLambda(onCancel, offset, orientation, onDown, onVelocity, onUp, onMove)
        }
    } catch (e: CancellationException) {
        // Reports DragCancelled without suspending if the node has a channel; if the channel is
        // full, the event is dropped.
        awaitPointerEvent.channel?.trySend(DragCancelled)

        // Rethrows only if this scope is itself cancelled; otherwise the function returns
        // normally.
        if (!isActive) throw e
    }
}
