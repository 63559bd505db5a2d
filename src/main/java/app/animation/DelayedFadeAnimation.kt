/*
 * Suspends for delaySeconds, then animates animatable to 1 with animationSpec.
 */
package app.animation

import kotlinx.coroutines.delay
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Animatable

suspend fun delayedFadeAnimation(
    delaySeconds: Int,
    animatable: Animatable<Float, *>,
    animationSpec: AnimationSpec<Float>,
) {
    // 2 seconds becomes 2000 ms; zero or negative does not wait.
    delay(delaySeconds * 1_000L)
    animatable.animateTo(targetValue = 1f, animationSpec = animationSpec)
}
