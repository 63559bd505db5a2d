package app.animation

import w.A_2
import w.p

suspend fun partialFadeAnimation(animatable: w.c_2) {
    // Animates down to 0.6 over 350 ms.
    animatable.c(0.6f, p(durationMillis = 350, easing = A_2.a))
}
