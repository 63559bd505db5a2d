package app.ui.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

/** Jumps the scale up to 1.2 and animates it back to 1. */
internal suspend fun weightPulse(animatable: Animatable<Float, AnimationVector1D>) {
    // snapTo sets 1.2 instantly with no animation, so the pulse starts at its peak.
    animatable.snapTo(1.2f)
    // Over 250 ms the scale eases back to 1, ending each pulse at rest.
    animatable.animateTo(1f, tween(250))
}
