/*
 * Adapts one q0.c_2 content value into a composer-and-flags callback whose behaviour is picked by
 * kind. Kinds 0 and 1 forward content to outside functions with fixed flags and ignore changed.
 * Every other kind first tests changed & 3 and may call Q() instead of doing anything. Kind 3
 * wraps a kind-2 ShowcaseLambda of the same content and hands it on. Kinds above 3 emit a layout
 * node and invoke content inside it.
 */
package app.animation

import E.B_2
import E.D_2
import E.z_2

import T0.E_2

import aa.J_2

import i0.m_2
import i0.o0_2
import i0.r_2
import i0.y_2

import o2.x_2

import q0.c_2

import v8.w_2

class ShowcaseLambda : (m_2, Int) -> Unit {
    val kind: Int
    val content: c_2

    /**
     * The marker parameter is ignored and only tells the overloads apart. In the other overload
     * kind is the third argument, not the second.
     */
    constructor(content: c_2, kind: Int, marker: Byte) {
        this.kind = kind
        this.content = content
    }

    constructor(content: c_2, unused: Int, kind: Int) {
        this.kind = kind
        this.content = content
    }

    override fun invoke(composer: m_2, changed: Int) {
        when (kind) {
            0 -> J_2.e(content, composer, y_2.E(7))
            1 -> d0.h_2.b(content, composer, y_2.E(439))
            2 -> {
                // The body is skipped only when changed & 3 is 2 and z() is true. For example,
                // changed 6 gives 6 & 3 = 2, while changed 7 gives 3 and always runs.
                if ((changed and 3) == 2) {
                    val impl = composer as r_2
                    if (impl.z()) {
                        impl.Q()
                        return
                    }
                }
                val impl = composer as r_2
                impl.X(1497073862)
                impl.p(false)
                content.invoke(impl, 0)
            }
            3 -> {
                if ((changed and 3) == 2) {
                    val impl = composer as r_2
                    if (impl.z()) {
                        impl.Q()
                        return
                    }
                }
                // Wraps the same content in a kind-2 ShowcaseLambda under a fixed key, so kind 3
                // reaches content through kind 2's own skip check.
                d0.h_2.b(q0.d_2.e(1887135077, ShowcaseLambda(content, 2, 0.toByte()), composer), composer, 438)
            }
            else -> {
                if ((changed and 3) == 2) {
                    val impl = composer as r_2
                    if (impl.z()) {
                        impl.Q()
                        return
                    }
                }
                // Emits a column node and places the content inside it
                val policy: B_2 = z_2.a(E.k.c, u0.c_2.m, composer, 0)
                val hash = y_2.r(composer)
                val impl = composer as r_2
                val locals: o0_2 = impl.l()
                val modifier = w_2.G(composer, u0.p_2.b)
                val factory: E_2 = T0.j_2.b
                impl.b0()
                // When S is true k(factory) is called, otherwise l0() is called. The property
                // writes below run in both cases.
                if (impl.S) {
                    impl.k(factory)
                } else {
                    impl.l0()
                }
                y_2.B(T0.j_2.e, composer, policy)
                y_2.B(T0.j_2.d, composer, locals)
                val setHash = T0.j_2.f
                // The hash is written only when S is true or when K() differs from it, so an
                // unchanged hash is not written again.
                if (impl.S || impl.K() != hash) {
                    x_2.t(hash, impl, hash, setHash)
                }
                y_2.B(T0.j_2.c, composer, modifier)
                // content receives D_2.a and a fixed flag value of 6, not the caller's changed.
                content.invoke(D_2.a, composer, 6)
                // Pairs with the b0() call made before the node writes.
                impl.p(true)
            }
        }
    }
}
