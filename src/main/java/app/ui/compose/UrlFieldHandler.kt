/*
 * Serves two kinds of input through one callback. Kind 0 trims a text value and reports it with a
 * validity flag. Any other kind reads an animation frame and reports its value and velocity.
 */
package app.ui.compose

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter

class UrlFieldHandler(val kind: Int, val callback: (Any, Any) -> Unit):
    (Any?) -> Unit {
    override fun invoke(newUrl: Any?) = if (kind == 0) {
        val trimmed = (newUrl as String).trim()
        // Blank input counts as valid, so an empty field is not flagged. Only non-empty text is
        // checked against UrlPattern.
        if (trimmed.isEmpty()) {
            callback(trimmed, true)
        } else {
            callback(trimmed, UrlPattern.isValid(trimmed))
        }
    } else with(newUrl as AnimationScope<Float, AnimationVector1D>) {
        // The velocity is turned from the one-dimensional vector back into a Float before it is
        // passed on.
        callback(value, Float.VectorConverter.convertFromVector(velocityVector))
    }
}
