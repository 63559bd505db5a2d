/*
 * Packs up to three values and an int into one composable callback and, depending on kind,
 * forwards them to a different outside function. The text constructor always produces kind 0, the
 * showcase constructor kind 1, and the generic constructor takes its kind from the caller. Kinds 2
 * and up pass changed or 1 through y_2.E. Kind 1 may call Q() instead when the flags and z()
 * allow.
 */
package app.ui.content2

import R0.o0_2
import R0.s0_2
import android.view.View
import app.animation.IntroShowcaseTargets
import app.ui.composables.C0_2
import app.dispatch6.a2_2
import i0.m_2
import i0.r_2
import i0.y_2
import q2.o_2
import u0.s_2
import v1.u_2

class ContentLambda : (m_2, Int) -> Unit {
    val kind: Int
    val first: Any?
    val changed: Int
    val second: Any?
    val third: Any?

    constructor(targets: IntroShowcaseTargets, changed: Int, showcase: C4.c_2, onDismiss: () -> Unit) {
        kind = 1
        first = targets
        this.changed = changed
        second = showcase
        third = onDismiss
    }

    constructor(first: Any?, second: Any?, third: Function<*>, changed: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.changed = changed
    }

    /**
     * Always kind 0. maxLines is kept in changed, and unused is ignored.
     */
    constructor(text: String, modifier: o_2, style: TextStyleSpec, maxLines: Int, unused: Int) {
        kind = 0
        first = text
        second = modifier
        third = style
        changed = maxLines
    }

    override fun invoke(composer: m_2, flags: Int) {
        when (kind) {
            // The stored maxLines is passed as an argument with a fixed flag value of 7, and the
            // caller's flags are ignored.
            0 -> a4.a_2.e(first as String, second as o_2, third as TextStyleSpec, changed, composer, 7)
            1 -> {
                if ((flags and 0xb) == 2 && (composer as r_2).z()) {
                    (composer as r_2).Q()
                } else {
                    // Only the bits of changed under 0x70 are kept, then or-ed with 8. For
                    // example, changed 0x35 gives 0x30 | 8 = 0x38.
                    a2_2.i(
                        first as IntroShowcaseTargets,
                        A2.g_2(2, second as C4.c_2, third as () -> Unit),
                        composer,
                        (changed and 0x70) or 8
                    )
                }
            }
            // changed or 1 sets the lowest bit before y_2.E is applied. For example, 4 becomes 5.
            2 -> o0_2.a(first as s0_2, second as s_2, third as (m_2, Int) -> Unit, composer, y_2.E(changed or 1))
            3 -> C0_2.b(first as View, second as r1.c_2, third as () -> Unit, composer, y_2.E(changed or 1))
            else -> z6.a_2.a(first as () -> Unit, second as u_2, third as q0.c_2, composer, y_2.E(changed or 1))
        }
    }
}
