package app.animation

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Rect
import app.dispatch.SwitchLambda
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Only the last handler of Y1_2.e is set here, a SwitchLambda built with mode 1.
 */
suspend fun scopedSizeAnimation(
    scope: PointerInputScope,
    size: Rect,
    visibleState: MutableState<Boolean>
) {
    // Only the last handler is given; the others keep their defaults
    scope.detectTapGestures(null, null, onTap = SwitchLambda(1, size, visibleState))
}
