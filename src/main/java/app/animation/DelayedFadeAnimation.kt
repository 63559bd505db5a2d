package app.animation

import kotlinx.coroutines.delay
import w.G_2
import w.c_2

suspend fun delayedFadeAnimation(
    delaySeconds: Int,
    animatable: c_2,
    animationSpec: G_2,
) {
    // The delay is in whole seconds, converted to milliseconds; 2 gives 2000.
    delay(delaySeconds * 1_000L)
    animatable.c(targetValue = 1f, animationSpec = animationSpec)
}
