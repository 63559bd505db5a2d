/*
 * Routes a two-argument call to one of several behaviours, picked by kind, that all share the
 * single state slot. Kinds 0 and 3 treat the arguments as a composer and flags and invoke the
 * lambda stored in state; kind 3 does so inside a box node it emits. Kinds 1 and 2 compute a value
 * from two r1.k arguments and write it into state. Any other kind passes the stored lambda to
 * z6.a_2.e together with a cached value.
 */
package app.animation

import B0.g0_2

import R0.P_2

import T0.E_2

import app.ui.composables.V_2
import app.ui.composables.Z0_2

import i0.b0_2
import i0.m_2
import i0.o0_2
import i0.r_2
import i0.y_2

import o2.x_2

import v8.w_2

class ShowcaseStateLambda(val state: b0_2<Any?>, val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                val composer = first as m_2
                // This check masks with 0xb, not 3. Flags 2 and 6 both give 2 and can skip, while
                // 10 & 0xb = 10 always runs the stored lambda.
                if (((second as Number).toInt() and 0xb) == 2 && (composer as r_2).z()) {
                    (composer as r_2).Q()
                } else {
                    (state.value as (m_2, Int) -> Unit).invoke(composer, 0)
                }
            }
            1, 2 -> {
                // Kinds 1 and 2 take the same path. The result of Z0_2.c is wrapped in g0_2 and
                // replaces state.value, so state then holds a g0_2 rather than a lambda.
                val offset = Z0_2.c(first as r1.k, second as r1.k)
                state.value = g0_2(offset)
            }
            3 -> {
                val composer = first as m_2
                // This check masks with 3, so flags 6 can skip here (6 & 3 = 2) while 7 cannot.
                if (((second as Number).toInt() and 3) == 2 && (composer as r_2).z()) {
                    (composer as r_2).Q()
                } else {
                    // Emits a box node and places the stored content inside it
                    val boxModifier = b1.l.a(u0.p_2.b, false, V_2.f)
                    val policy: P_2 = E.q_2.d(u0.c_2.a, false)
                    val hash = y_2.r(composer)
                    val impl = composer as r_2
                    val locals: o0_2 = impl.l()
                    val modifier = w_2.G(composer, boxModifier)
                    val factory: E_2 = T0.j_2.b
                    impl.b0()
                    if (impl.S) {
                        impl.k(factory)
                    } else {
                        impl.l0()
                    }
                    y_2.B(T0.j_2.e, composer, policy)
                    y_2.B(T0.j_2.d, composer, locals)
                    val setHash = T0.j_2.f
                    // As in the column case, the hash write is avoided when S is false and K()
                    // already equals hash.
                    if (impl.S || impl.K() != hash) {
                        x_2.t(hash, impl, hash, setHash)
                    }
                    y_2.B(T0.j_2.c, composer, modifier)
                    (state.value as (m_2, Int) -> Unit).invoke(composer, 0)
                    impl.p(true)
                }
            }
            else -> {
                val composer = first as m_2
                val flags = (second as Number).toInt()
                val impl = composer as r_2
                // N receives flags & 1 and whether flags & 3 differs from 2. For example, flags 2
                // gives N(0, false) and flags 3 gives N(1, true). A false result leads to Q().
                if (impl.N(flags and 1, (flags and 3) != 2)) {
                    var cached = impl.K()
                    // On the first pass K() returns i0.l.a, so v1.d_2.b is stored through i0.
                    // Later passes reuse whatever K() returns.
                    if (cached == i0.l.a) {
                        cached = v1.d_2.b
                        impl.i0(cached)
                    }
                    val properties = cached as (Any?) -> Unit
                    // The cached value is cast to a one-argument function and used to build the
                    // modifier handed over with the stored lambda.
                    z6.a_2.e(b1.l.a(u0.p_2.b, false, properties), state.value as (m_2, Int) -> Unit, impl, 0)
                } else {
                    impl.Q()
                }
            }
        }
    }
}
