package app.animation

import w.p

suspend fun fadeOutAnimation(animatable: w.c_2) {
    // Fades to zero in 200 ms, with no easing given.
    animatable.c(0.0f, p(durationMillis = 200))
}
