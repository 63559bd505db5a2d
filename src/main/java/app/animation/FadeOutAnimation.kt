/*
 * Suspends while animating the value to 0 over 200 ms.
 */
package app.animation

import androidx.compose.animation.core.tween

suspend fun fadeOutAnimation(animatable: androidx.compose.animation.core.Animatable<Float, *>) {
    animatable.animateTo(0.0f, tween(durationMillis = 200))
}
