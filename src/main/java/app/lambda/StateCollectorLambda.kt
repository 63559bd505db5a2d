/*
 * Watches pointer events until a gesture ends and stores the outcome in value. A release gives a
 * CallbackCommand, one classification gives BadgeComposables, and consumed or out-of-bounds input
 * gives ViewState.
 */
package app.lambda

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.isOutOfBounds
import kotlin.jvm.internal.Ref

suspend fun AwaitPointerEventScope.StateCollectorLambda(
    platform: PointerEventPass,
    value: Ref.ObjectRef<Any?>,
) {
    while (true) {
        val result = awaitPointerEvent(platform)
        val responses = result.changes

        if (responses.all { it.changedToUp() }) {
            // Keeps the first released change as the result.
            value.element = CallbackCommand(responses[0])
            return
        }

        if (result.classification == 2) {
            value.element = BadgeComposables
            return
        }

        // Extended touch padding widens the area a pointer may drift into before this cancels.
        if (responses.any { it.isConsumed || it.isOutOfBounds(size, extendedTouchPadding) }) {
            value.element = ViewState
            return
        }

        // A change consumed in the final pass cancels as well.
        if (awaitPointerEvent(PointerEventPass.Final).changes.any { it.isConsumed }) {
            value.element = ViewState
            return
        }
    }
}
