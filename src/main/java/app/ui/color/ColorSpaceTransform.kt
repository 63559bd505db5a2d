package app.ui.color

import androidx.compose.ui.graphics.colorspace.Rgb
import kotlin.ranges.coerceIn

/**
 * Any mode other than 0 takes the k-then-clamp path.
 */
class ColorSpaceTransform(private val owner: Rgb, private val mode: Int) : (Double) -> Double {
    // Mode 0 clamps the input to [e, f] before applying n; other modes apply k and clamp the result.
    override fun invoke(value: Double): Double {
        return when (mode) {
            // Mode 0 clamps before n, so n only ever sees values in [e, f].
            0 -> owner.eotfOrig.invoke(value.coerceIn(owner.min, owner.max))
            else -> owner.oetfOrig.invoke(value).coerceIn(owner.min, owner.max)
        }
    }
}
