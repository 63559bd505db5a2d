/*
 * Bundles several unrelated two-argument callbacks into one class, picked by kind and acting on a
 * stored target. Kinds 0, 2, 4 and 5 call Content on the target with flags from y_2.E(1). Kind 1
 * pushes a d2 value into prepend and append holders when C_2.k accepts it. Kind 3 builds sheet
 * anchors and picks the sheet's resulting state. Any other kind forwards to w0.c_2.i. Only kind 3
 * returns something other than Unit.
 */
package app.animation

import O2.C_2
import O2.E_2
import O2.M_2
import O2.d2

import app.ui.composables.T2_2
import app.ui.composables.U2_2
import app.ui.composables.k1_2
import app.ui.composables.x1_2

import e0.J_2
import e0.x_2

import i0.m_2
import i0.y_2

class SwitchLambda : (Any?, Any?) -> Any? {
    val kind: Int
    val target: Any?

    constructor(view: U0.b_2, changed: Int, kind: Int) {
        this.kind = kind
        target = view
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> (target as PopupLayout).Content(first as m_2, y_2.E(1))
            1 -> {
                val prependHint = first as E_2
                val appendHint = second as E_2
                val hint = target as d2
                // Each holder is checked on its own: its a is replaced and d is called on its b
                // only when C_2.k returns true for that side. One call can therefore update both
                // holders, one, or neither.
                if (C_2.k(hint, prependHint.a, M_2.PREPEND)) {
                    prependHint.a = hint
                    prependHint.b.d(hint)
                }
                if (C_2.k(hint, appendHint.a, M_2.APPEND)) {
                    appendHint.a = hint
                    appendHint.b.d(hint)
                }
            }
            2 -> (target as k1_2).Content(first as m_2, y_2.E(1))
            3 -> {
                val size = (first as r1.l).a
                val height = r1.a_2.g((second as r1.a_2).a)
                val sheetState = target as T2_2
                // The x1_2 builder fills config, and config.a supplies both the anchors and the
                // keys tested below.
                val builder = x1_2(height, size, sheetState)
                val config = x_2()
                builder.invoke(config)
                val positions = config.a
                val anchors = J_2(positions)
                // Keep a partially expanded or expanded sheet at the nearest anchor that still exists
                val current = when ((sheetState.b.h.value as U2_2).ordinal) {
                    0 -> U2_2.Hidden
                    // For ordinals 1 and 2, PartiallyExpanded wins when both anchors are present.
                    // If neither is present the sheet falls back to Hidden. An ordinal above 2
                    // throws.
                    1, 2 -> when {
                        positions.containsKey(U2_2.PartiallyExpanded) -> U2_2.PartiallyExpanded
                        positions.containsKey(U2_2.Expanded) -> U2_2.Expanded
                        else -> U2_2.Hidden
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // Returns early, so this kind yields the anchors paired with the chosen state
                // instead of Unit.
                return Pair(anchors, current)
            }
            4 -> (target as v1.t_2).Content(first as m_2, y_2.E(1))
            5 -> (target as v1.x_2).Content(first as m_2, y_2.E(1))
            else -> (target as w0.c_2).i((first as Number).toInt(), second as b1.o_2)
        }
        return Unit
    }
}
