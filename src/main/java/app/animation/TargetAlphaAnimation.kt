package app.animation

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

suspend fun targetAlphaAnimation(
    animatable: androidx.compose.animation.core.Animatable<Float, *>,
    config: IntroShowcaseTargets,
) {
    // Animates to the configured background alpha over 500 ms.
    animatable.animateTo(
        targetValue = config.style.backgroundAlpha,
        animationSpec = tween(
            durationMillis = 500,
            easing = FastOutSlowInEasing,
        ),
    )
}
