package app.animation

import app.dispatch.FinishCallback
import androidx.compose.runtime.MutableState
import qb.C_2
import qb.E_2
import w.c_2
import kotlinx.coroutines.delay

suspend fun C_2.animationSequenceLauncher(
    onFinished: FinishCallback,
    visibleState: MutableState<Boolean>,
    fadeInAnimatable: c_2,
    fadeOutAnimatable: c_2
) {
    // Does nothing when hidden, so onFinished runs only if the showcase is visible.
    if (visibleState.value) {
        E_2.A(this) { fadeOutAnimation(fadeInAnimatable) }

        E_2.A(this) { partialFadeAnimation(fadeOutAnimatable) }

        // Waits 350 ms, the longer of the two launched animations, before reporting finish.
        delay(350L)
        onFinished.invoke()
    }
}
