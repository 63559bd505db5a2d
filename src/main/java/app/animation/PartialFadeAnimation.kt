/*
 * Suspends while easing the value to 0.6 over 350 ms with fast-out-slow-in.
 */
package app.animation

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

suspend fun partialFadeAnimation(animatable: androidx.compose.animation.core.Animatable<Float, *>) {
    animatable.animateTo(0.6f, tween(durationMillis = 350, easing = FastOutSlowInEasing))
}
