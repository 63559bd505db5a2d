/*
 * Packs many unrelated one-argument callbacks into one class. The switchId given at construction
 * picks a branch, which casts the stored receiver and the argument p1 to the types that branch
 * needs and returns its result, often Unit. A receiver or argument of the wrong type for the
 * chosen id fails with ClassCastException. Branch 0 resets the ModelRepository rate that
 * SwitchLambda2 branch 0 reads when scheduling FrameThrottleCoroutine.
 */
package app.dispatch

import O2.R1_2
import O2.Y1_2

import U0.L0_2
import U0.a0

import android.content.res.Resources
import android.os.CancellationSignal

import app.ui.composables.G1_2

import i0.b0_2

import java.lang.reflect.Method
import java.util.Arrays
import java.util.concurrent.atomic.AtomicInteger

import kotlin.jvm.internal.Lambda

import qb.i0_2

import tb.u0_2

/**
 * Any switchId outside 0 to 28 falls through to the final branch, which treats receiver as sb.t_2.
 */
class SwitchFunction1(
    val receiver: Any?,
    val switchId: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (switchId) {
        28 -> {
            ra.G_2.i.containsKey(L0.c_2.o(receiver as la.P_2))
        }
        27 -> {
            val method = p1 as Method
            (receiver as oa.o_2)
            // True for non-synthetic methods, except that on an enum type values() with no
            // parameters and valueOf(String) are excluded; other overloads with those names still
            // pass.
            !method.isSynthetic &&
                (!receiver.a_4.isEnum || (method.name != "values" || method.parameterTypes.size != 0) && (method.name != "valueOf" || !Arrays.equals(method.parameterTypes, arrayOf(String::class.java))))
        }
        26 -> {
            val type = p1 as Ya.b0_2
            // Returns false when Ya.c_2.d accepts the type; otherwise true only if the descriptor
            // is an ia.S_2 whose i_4() differs from owner.
            if (!Ya.c_2.d(type)) {
                val owner = receiver as Wa.u_2
                val descriptor = type.X().i()
                descriptor is ia.S_2 && descriptor.i_4() != owner
            } else false
        }
        25 -> {
            val module = p1 as ia.y_2
            module.h().h((receiver as fa.i_2).u())
        }
        // Returns the count as it was before the increment.
        24 -> {
            ((receiver as D3.l).b as AtomicInteger).getAndIncrement()
        }
        23 -> {
            (p1 as Number).toFloat()
            (receiver as r1.c_2).e0(56)
        }
        22 -> {
            val scope = p1 as B0.G_2
            val progress = ((receiver as w.c_2).e() as Number).toFloat()
            val target = G1_2.d(scope, progress)
            val base = G1_2.e(scope, progress)
            // Guards against division by zero: a zero base gives scale 1, otherwise target 3 and
            // base 2 give 1.5.
            val scale = if (base == 0.0f) 1.0f else target / base
            val layer = scope as B0.Z_2
            layer.j(scale)
            layer.s(G1_2.c)
            Unit
        }
        21 -> {
            // Cancels only for a non-null cause; a null argument leaves the signal alone.
            val cause = p1 as Throwable?
            if (cause != null) (receiver as CancellationSignal).cancel()
            Unit
        }
        20 -> {
            val transform = receiver as (Ya.w_2) -> Any
            val type = p1 as Ya.w_2
            transform.invoke(type).toString()
        }
        19 -> {
            val intersection = receiver as Ya.v_2
            val refiner = p1 as Za.f_2
            val supertypes = intersection.b
            val refined = ArrayList<Ya.w_2>(E9.s_2.Z(supertypes, 10))
            var hasSupertypes = false
            for (type in supertypes) {
                refined.add(type.d0(refiner))
                hasSupertypes = true
            }
            // With no supertypes the original intersection is used. Otherwise each refined
            // supertype goes into a LinkedHashSet, which drops duplicates produced by refinement
            // while keeping first-seen order, and the refined alternative a is carried over.
            val refinedIntersection = if (hasSupertypes) {
                val alternative = intersection.a?.d0(refiner)
                refined.isEmpty()
                val set = LinkedHashSet(refined)
                set.hashCode()
                val created = Ya.v_2(set)
                created.a = alternative
                created
            } else null
            (refinedIntersection ?: intersection).b()
        }
        18 -> {
            val proto = p1 as Ca.U_2
            val deserializer = receiver as Ua.D_2
            R5.g_2.K(proto, deserializer.a.d as Ea.g_2)
        }
        17 -> {
            val owner = p1 as k1.o_2
            val pending = owner.b
            // A pending value is passed to owner.a once and then cleared before the owner is
            // removed from the registry.
            if (pending != null) {
                owner.a(pending)
                owner.b = null
            }
            val registry = receiver as L0_2
            val entries = registry.d
            val indexOf = entries.indexOf(owner)
            if (indexOf >= 0) {
                entries.l(indexOf)
            }
            // Once the last entry is gone, registry.b() runs.
            if (entries.c == 0) {
                registry.b()
            }
            Unit
        }
        16 -> {
            U0.S_2.b(p1 as b1.o_2, receiver as Resources)
        }
        15 -> {
            val value = p1 as b1.o_2
            (receiver as t.n_2).a(value.g)
        }
        14 -> {
            val scope = p1 as qb.C_2
            val view = receiver as U0.C_2
            a0(view, view.getTextInputService(), scope)
        }
        13 -> {
            val node = p1 as T0.b_2
            val alignmentLines = receiver as T0.a_2
            // Copies the node's own lines at its coordinator, then climbs the q chain adding each
            // coordinator's lines until it reaches the coordinator of alignmentLines.a; a null q
            // before that throws NullPointerException.
            if (node.N()) {
                if (node.b().b) {
                    node.M()
                }
                for ((key, value) in node.b().i) {
                    T0.a_2.a(alignmentLines, key as R0.n_2, (value as Number).toInt(), node.f())
                }
                var coordinator = node.f().q!!
                while (coordinator != (alignmentLines.a as T0.b_2).f()) {
                    for (line in alignmentLines.c(coordinator).keys) {
                        T0.a_2.a(alignmentLines, line, alignmentLines.d(coordinator, line), coordinator)
                    }
                    coordinator = coordinator.q!!
                }
            }
            Unit
        }
        12 -> {
            (receiver as qb.n_2).resumeWith(Result.success(Unit))
            Unit
        }
        11 -> {
            val stash = p1 as Y1_2
            receiver as Z9.g_2
            stash.a.any(receiver::b)
        }
        10 -> {
            receiver as R1_2
            receiver.b(null)
            Unit
        }
        9 -> {
            receiver as Aa.e_2
            (receiver.c as u0_2).d(null)
            Unit
        }
        8 -> {
            val event = p1 as O2.a_2
            event.a == receiver as O2.M_2
        }
        7 -> receiver as Ya.w_2
        6 -> {
            val module = p1 as ia.y_2
            module.h().q(receiver as fa.k)
        }
        5 -> {
            val coordinates = p1 as R0.x_2
            receiver as b0_2
            // Splits the packed long: the high 32 bits become the first int and the low 32 bits
            // the second, so 0x0000000A00000014 gives 10 and 20.
            receiver.setValue(
                 Nb.a_2((coordinates.m() shr 32).toInt(), (coordinates.m() and 0xffffffffL).toInt())
            )
            Unit
        }
        4 -> {
            val element = p1
            receiver as hb.i_2
            receiver.add(element)
            Unit
        }
        3 -> {
            val scope = p1 as D0.f_2
            receiver as B0.Q_2
            B0.X_2.q(scope, receiver, B0.x_2.l, 28)
            Unit
        }
        2 -> {
            receiver as C4.f_2
            receiver.b.addView(receiver, receiver.c)
            C4.g_2(receiver, 0)
        }
        1 -> {
            receiver as i0_2
            receiver.cancel(null)
            Unit
        }
        0 -> {
            receiver as ModelRepository
            // Under lock c, sets d to 5, which SwitchLambda2 branch 0 turns into a 200,000,000 ns
            // interval, and clears f.
            synchronized(receiver.c) {
                receiver.d = 5
                receiver.f = null
            }
            Unit
        }
        else -> {
            receiver as sb.t_2
            receiver.o(null)
            Unit
        }
    }
}
