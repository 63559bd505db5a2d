/*
 * Calls animatable.c with config.style.backgroundAlpha as target and p(500 ms, A_2.a) as spec.
 */
package app.animation

import w.A_2
import w.p

suspend fun targetAlphaAnimation(
    animatable: w.c_2,
    config: IntroShowcaseTargets,
) {
    animatable.c(
        targetValue = config.style.backgroundAlpha,
        animationSpec = p(
            durationMillis = 500,
            easing = A_2.a,
        ),
    )
}
