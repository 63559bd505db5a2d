package app.animation

import A.Y1_2
import A0.c_2
import app.dispatch.SwitchLambda
import i0.b0_2
import N0.v_2

/**
 * Only the last handler of Y1_2.e is set here, a SwitchLambda built with mode 1.
 */
suspend fun scopedSizeAnimation(
    scope: v_2,
    size: c_2,
    visibleState: b0_2<Boolean>
) {
    // Only the last handler is given; the others keep their defaults
    Y1_2.e(scope, null, null, SwitchLambda(1, size, visibleState))
}
