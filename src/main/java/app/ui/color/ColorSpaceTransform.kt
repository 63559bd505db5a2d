package app.ui.color

import C0.q_2
import s7.u0_2

/**
 * Any mode other than 0 takes the k-then-clamp path.
 */
class ColorSpaceTransform(private val owner: q_2, private val mode: Int) : (Double) -> Double {
    // Mode 0 clamps the input to [e, f] before applying n; other modes apply k and clamp the result.
    override fun invoke(value: Double): Double {
        return when (mode) {
            // Mode 0 clamps before n, so n only ever sees values in [e, f].
            0 -> owner.n.d(u0_2.p(value, owner.e, owner.f))
            else -> u0_2.p(owner.k.d(value), owner.e, owner.f)
        }
    }
}
