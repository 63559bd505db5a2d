/*
 * Runs an endless fade between the animatable's current value and 0.2f when animate is true, and
 * does nothing otherwise.
 */
package app.ui.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import kotlin.coroutines.Continuation
import androidx.compose.animation.core.FastOutLinearInEasing

class FadeInEffect(val animate: Boolean, val animatable: Animatable<Float, *>, continuation: Continuation<Unit>?) {

    suspend operator fun invoke() {
        if (animate) {
            // infiniteRepeatable never completes, so this call suspends until its coroutine is
            // cancelled. Each 1000 ms leg uses FastOutLinearInEasing, and Reverse plays the next
            // leg backwards.
            animatable.animateTo(
                targetValue = 0.2f,
                animationSpec = infiniteRepeatable(
                    animation = tween(
                        durationMillis = 1000,
                        delayMillis = 0,
                        easing = FastOutLinearInEasing,
                    ),
                    repeatMode = RepeatMode.Reverse,
                ),
            )
        }
    }
}
