package app.animation

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

/**
 * Snaps to 0.6 without animating, then runs a 500 ms rise to 1.
 */
suspend fun fadeInOutSequence(animatable: androidx.compose.animation.core.Animatable<Float, *>) {
    // Jump to 0.6, then animate up to full
    animatable.snapTo(0.6f)
    animatable.animateTo(1f, tween(durationMillis = 500, easing = FastOutSlowInEasing))
}
