package app.animation

import i0.m_2
import i0.r_2

object ToolbarLambda : (m_2, Int) -> Unit {
    override fun invoke(composer: m_2, changed: Int) {
        // Skips only when the masked flags equal 2 and the composer allows skipping; otherwise
        // there is nothing to emit either way.
        if ((changed and 0x0B) == 0x02) {
            val impl = composer as r_2
            if (impl.z()) {
                impl.Q()
            }
        }
    }
}
