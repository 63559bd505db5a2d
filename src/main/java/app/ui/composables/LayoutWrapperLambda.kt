/*
 * Two-argument lambda that either takes a skip path or renders TextFieldComposable, after wrapping
 * modifier with a ButtonComposable built from enabled and the config's leading and trailing
 * states.
 */
package app.ui.composables

import kotlin.jvm.internal.Lambda

class LayoutWrapperLambda(
    @JvmField val config: RefreshIndicatorConfig,
    @JvmField val modifier: u0.s_2,
    @JvmField val enabled: Boolean,
    @JvmField val colors: w.O_2,
    @JvmField val shape: i0.b0_2,
    @JvmField val textStyle: y.J0_2,
    @JvmField val visualTransformation: B0.c0_2,
    @JvmField val color: Long,
    @JvmField val startPadding: Float,
    @JvmField val endPadding: Float,
    @JvmField val content: q0.c_2
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val optEntry = p1 as i0.m_2
        val state = (p2 as Number).toInt()
        // The skip path needs the low two bits of the second argument to equal 2 and z() to return
        // true; only Q() then runs.
        if ((state and 3) == 2 && (optEntry as i0.r_2).z()) {
            (optEntry as i0.r_2).Q()
        } else {
            // leading and trailing are read from config on each invoke, so every render uses their
            // current values.
            val leading = config.leadingState
            val trailing = config.trailingState
            val measure = ButtonComposable(enabled, leading, trailing)
            val layoutModifier = androidx.compose.ui.layout.a_2.b(modifier, measure)
            TextFieldComposable.Render(
                layoutModifier,
                colors,
                shape,
                textStyle,
                visualTransformation,
                color,
                startPadding,
                endPadding,
                content,
                optEntry,
                384
            )
        }
        return Unit
    }
}
