package app.animation

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

suspend fun partialFadeAnimation(animatable: w.c_2) {
    // Animates down to 0.6 over 350 ms.
    animatable.c(0.6f, tween(durationMillis = 350, easing = FastOutSlowInEasing))
}
