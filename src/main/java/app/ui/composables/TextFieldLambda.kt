/*
 * Two-argument lambda that renders ErrorSink with its captured modifier, fraction, seed and index.
 */
package app.ui.composables

import kotlin.jvm.internal.Lambda

// === Slot/Lambda wrapper (composable) ===

class TextFieldLambda(
    @JvmField val modifier: u0.s_2,
    @JvmField val fraction: Float,
    @JvmField val seed: Long,
    @JvmField val flags: Int,
    @JvmField val index: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val optEntry = p1 as i0.m_2
        // Bit 0 of flags is set before i0.y_2.E transforms them.
        val updatedFlags = i0.y_2.E(flags or 1)
        ErrorSink.Render(modifier, fraction, seed, optEntry, updatedFlags, index)
        return Unit
    }
}
