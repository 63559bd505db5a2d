package app.animation

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

suspend fun targetAlphaAnimation(
    animatable: w.c_2,
    config: IntroShowcaseTargets,
) {
    // Animates to the configured background alpha over 500 ms.
    animatable.c(
        targetValue = config.style.backgroundAlpha,
        animationSpec = tween(
            durationMillis = 500,
            easing = FastOutSlowInEasing,
        ),
    )
}
