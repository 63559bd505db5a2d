package app.animation

import A0.c_2
import A0.b_2
import D0.f_2
import i0.b0_2
import i0.f0_2

/**
 * Draw block for the showcase. Draws (bottom → top):
 * 1. The background circle around the centre in [colorState], its radius
 *    scaled by the value of [alphaAnimatable]
 * 2. One fading circle per entry of [ringScales]
 * 3. A circle of radius [strokeWidth] around the target
 */
class CanvasDrawLambda(
    val config: IntroShowcaseTargets,
    val alphaAnimatable: w.c_2,
    val ringScales: ArrayList<Float>,
    val strokeWidth: Float,
    val color: c_2,
    val colorState: b0_2<b_2>,
    val radiusState: f0_2,
    val ringCount: Int,
) : (f_2) -> Unit {

    /**
     * Draw order sets layering: later circles are painted over the earlier ones.
     */
    override fun invoke(drawScope: f_2) {
        with(drawScope) {
            // The background radius grows with the animatable, reaching radiusState at value 1.
            val c = config.style

            // Background circle
            n(
                c.backgroundColor,
                radiusState.g() * (alphaAnimatable.e() as Number).toFloat(),
                colorState.value.a,
                c.backgroundAlpha,
            )
            // Fading circles
            ringScales.forEach { scale ->
                n(
                    c.targetCircleColor,
                    ringCount * scale * 2f,
                    color.e(),
                    1f - scale,
                )
            }
            // Drawn last and opaque, so it stays visible over the background and rings.
            n(
                c.targetCircleColor,
                strokeWidth,
                color.e(),
            )
        }
    }
}
