package app.animation

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

/**
 * Draw block for the showcase. Draws (bottom → top):
 * 1. The background circle around the centre in [colorState], its radius
 *    scaled by the value of [alphaAnimatable]
 * 2. One fading circle per entry of [ringScales]
 * 3. A circle of radius [strokeWidth] around the target
 */
class CanvasDrawLambda(
    val config: IntroShowcaseTargets,
    val alphaAnimatable: androidx.compose.animation.core.Animatable<Float, *>,
    val ringScales: ArrayList<Float>,
    val strokeWidth: Float,
    val color: Rect,
    val colorState: MutableState<Offset>,
    val radiusState: MutableFloatState,
    val ringCount: Int,
) : (DrawScope) -> Unit {

    /**
     * Draw order sets layering: later circles are painted over the earlier ones.
     */
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // The background radius grows with the animatable, reaching radiusState at value 1.
            val c = config.style

            // Background circle
            drawCircle(
                c.backgroundColor,
                radiusState.floatValue * (alphaAnimatable.value as Number).toFloat(),
                colorState.value.packedValue,
                c.backgroundAlpha,
            )
            // Fading circles
            ringScales.forEach { scale ->
                drawCircle(
                    c.targetCircleColor,
                    ringCount * scale * 2f,
                    color.center,
                    1f - scale,
                )
            }
            // Drawn last and opaque, so it stays visible over the background and rings.
            drawCircle(
                c.targetCircleColor,
                strokeWidth,
                color.center,
            )
        }
    }
}
