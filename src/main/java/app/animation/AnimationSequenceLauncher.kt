package app.animation

import app.dispatch.FinishCallback
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.animation.core.Animatable
import kotlinx.coroutines.delay

suspend fun CoroutineScope.animationSequenceLauncher(
    onFinished: FinishCallback,
    visibleState: MutableState<Boolean>,
    fadeInAnimatable: Animatable<Float, *>,
    fadeOutAnimatable: Animatable<Float, *>
) {
    // Does nothing when hidden, so onFinished runs only if the showcase is visible.
    if (visibleState.value) {
        launch { fadeOutAnimation(fadeInAnimatable) }

        launch { partialFadeAnimation(fadeOutAnimatable) }

        // Waits 350 ms, the longer of the two launched animations, before reporting finish.
        delay(350L)
        onFinished.invoke()
    }
}
