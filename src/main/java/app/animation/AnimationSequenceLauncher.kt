/*
 * When visibleState is true, runs fadeInAnimatable toward 0 and fadeOutAnimatable toward 0.6 via
 * E_2.A, calls E_2.l(350), then calls onFinished; otherwise nothing happens.
 */
package app.animation

import app.dispatch.FinishCallback
import i0.b0_2
import qb.C_2
import qb.E_2
import w.c_2

suspend fun C_2.animationSequenceLauncher(
    onFinished: FinishCallback,
    visibleState: b0_2<Boolean>,
    fadeInAnimatable: c_2,
    fadeOutAnimatable: c_2
) {
    if (visibleState.value) {
        E_2.A(this) { fadeOutAnimation(fadeInAnimatable) }

        E_2.A(this) { partialFadeAnimation(fadeOutAnimatable) }

        E_2.l(350L)
        onFinished.invoke()
    }
}
