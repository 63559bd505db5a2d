/*
 * Two-argument lambda that renders ComposeWrapper with its captured styling, passing the first
 * argument to Render as the i0.m_2.
 */
package app.ui.composables

import kotlin.jvm.internal.Lambda

class ComposeWrapperLambda(
    @JvmField val elevation: Float,
    @JvmField val flags: Int,
    @JvmField val containerColor: Long,
    @JvmField val contentColor: Long,
    @JvmField val shape: E.c0_2,
    @JvmField val border: E.s0_2,
    @JvmField val content: q0.c_2,
    @JvmField val modifier: u0.s_2
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val optEntry = p1 as i0.m_2
        // Bit 0 of flags is forced on before i0.y_2.E transforms them.
        val updatedFlags = i0.y_2.E(flags or 1)
        ComposeWrapper.Render(elevation, updatedFlags, containerColor, contentColor, shape, border, optEntry, content, modifier)
        return Unit
    }
}
