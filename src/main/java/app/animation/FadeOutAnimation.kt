package app.animation

import androidx.compose.animation.core.tween

suspend fun fadeOutAnimation(animatable: w.c_2) {
    // Fades to zero in 200 ms, with no easing given.
    animatable.c(0.0f, tween(durationMillis = 200))
}
