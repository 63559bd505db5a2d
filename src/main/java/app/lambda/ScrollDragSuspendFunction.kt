/*
 * Waits for a press, then for horizontal movement beyond touch slop. It reports the drag start and
 * the slop overshoot, and forwards each later horizontal delta through a kind-0 dispatcher. The
 * drag end is always reported.
 */
package app.lambda

import app.input.PointerScope
import kotlin.jvm.internal.Ref

suspend fun PointerScope.scrollLazyFlowDrag(
    state: DragSettings,
    onDrag: DragDeltaCallback,
    onDragStart: DragPhaseCallback,
    onDragEnd: DragPhaseCallback
) {
    val down = awaitFirstPress()
    val overSlop = Ref.FloatRef()
    val drag = awaitHorizontalTouchSlop(down.id, down.type, SlopRecorder(overSlop, 0)) ?: return
    onDragStart.invoke(drag)
    onDrag.invoke(drag, overSlop.element)
    val completed = horizontalDrag(drag.id, ActionDispatcher(onDrag, 0))
    // Both outcomes report the end of the drag.
    if (completed) {
        onDragEnd.invoke(drag)
    } else {
        onDragEnd.invoke(drag)
    }
}
