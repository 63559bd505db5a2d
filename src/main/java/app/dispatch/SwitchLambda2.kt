/*
 * Packs many unrelated no-argument callbacks into one class: switchId picks a branch that casts
 * the stored receiver and returns that branch's result. The general constructor sets both fields
 * directly, while the two special constructors fix the id. A plain Function0 therefore runs
 * through the final branch, and a Ua.p_2 runs through branch 20. Branch 0 starts frame throttling:
 * it reads ModelRepository timing under its c lock and hands a FrameThrottleCoroutine to qb.E_2.A.
 */
package app.dispatch

import I.c0_2

import O2.X_2

import U0.X0_2
import U0.a0

import ca.o0_2
import ca.p0_2

import app.ui.composables.n3_2
import app.ui.composables.v3_2

import i0.b0_2
import i0.b1_2

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import qb.j0_2

class SwitchLambda2 : Lambda<Any?>, Function0<Any?> {
    val switchId: Int
    val receiver: Any?

    constructor(function: Function0<*>) : super(0) { this.switchId = 29; this.receiver = function }
    /**
     * Fixes id 20, whose branch invokes p and returns true. The Function0 constructor above fixes
     * id 29, which has no explicit branch and so runs the function through the else branch.
     */
    constructor(p: Ua.p_2, x0: X0_2) : super(0) { this.switchId = 20; this.receiver = p }
    constructor(receiver: Any?, switchId: Int) : super(0) {
        this.switchId = switchId; this.receiver = receiver
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (switchId) {
        28 -> {
            (receiver as la.V_2).m.getValue() as List<*>
        }
        27 -> {
            (receiver as ja.j_2).let { holder -> holder.a_4.i(holder.b).m() }
        }
        26 -> {
            ((receiver as f0.t_2).a.e() as Number).toFloat()
        }
        25 -> {
            // Sums per-entry hashes, using content hashes for arrays so that equal array contents
            // hash alike; key hash 1 with value 5 adds 5 xor 127 = 122. An empty map gives 0, and
            // the sum wraps on Int overflow.
            var hash = 0
            for ((key, value) in (receiver as Map<String, Any>)) {
                // Each entry adds the value's hash xor 127 times the key's hash
                hash += (when (value) {
                    is BooleanArray -> value.contentHashCode()
                    is CharArray -> value.contentHashCode()
                    is ByteArray -> value.contentHashCode()
                    is ShortArray -> value.contentHashCode()
                    is IntArray -> value.contentHashCode()
                    is FloatArray -> value.contentHashCode()
                    is LongArray -> value.contentHashCode()
                    is DoubleArray -> value.contentHashCode()
                    is Array<*> -> value.contentHashCode()
                    else -> value.hashCode()
                }) xor (key.hashCode() * 127)
            }
            hash
        }
        24 -> {
            (receiver as v3_2).a()
            true
        }
        22 -> {
            (receiver as r1.c_2).e0(125)
        }
        // Invokes the optional callback b only while k holds false; a null b does nothing.
        23 -> {
            (receiver as n3_2).let { state ->
                if (!(state.k.getValue() as Boolean)) state.b?.invoke()
            }
            Unit
        }
        21 -> {
            (receiver as b1_2).getValue() as Float
        }
        20 -> {
            (receiver as Ua.p_2).invoke()
            true
        }
        // Calls the receiver with false and discards its result.
        19 -> {
            (receiver as (Boolean) -> Any?).invoke(false)
            Unit
        }
        18 -> {
            (receiver as b0_2).setValue(Unit)
            Unit
        }
        17 -> {
            (receiver as d.C_2).c()
            Unit
        }
        16 -> {
            (receiver as d.m_2).reportFullyDrawn()
            Unit
        }
        15 -> {
            (receiver as p0_2).a.getUpperBounds().map { o0_2(it, null) }
        }
        14 -> {
            R5.g_2.v((receiver as ca.T_2).b)
        }
        13 -> {
            ca.M_2(receiver as ca.N_2)
        }
        12 -> {
            ca.I_2(receiver as ca.J_2)
        }
        11 -> {
            (receiver as Za.j_2).b?.invoke() as List<*>?
        }
        10 -> {
            Vb.b_2.O0((receiver as Ya.F_2).a_4)
        }
        // Gathers the names of supertype members that are la.P_2 or ia.K_2, plus the function and
        // property names from classProto, into a HashSet that drops duplicates, then passes the
        // set to D3.f_2.O as both arguments.
        9 -> {
            (receiver as D3.n_2).let { lazyValue ->
                val names = HashSet<Any?>()
                val memberScope = lazyValue.d as Wa.j_2
                val typeConstructor = memberScope.n
                val context = memberScope.l_2
                val classProto = memberScope.e
                for (supertype in typeConstructor.j())
                    for (member in P5.b_2.x((supertype as Ya.w_2).N(), null, 3) as Collection<ia.j_2>) if (member is la.P_2 || member is ia.K_2) names.add(member.getName())
                for (function in classProto.q) names.add(s7.u0_2.E(context.b as Ea.f_2, function.f))
                for (property in classProto.r) names.add(s7.u0_2.E(context.b as Ea.f_2, property.f))
                D3.f_2.O(names, names)
            }
        }
        8 -> {
            qb.E_2.i((receiver as a0).c, null)
            Unit
        }
        7 -> {
            (receiver as Ra.i_2).let { scope ->
                val functions = scope.h()
                val result = ArrayList<Any?>(3)
                val containingClass = scope.b
                val members = ArrayList<Any?>()
                for (supertype in containingClass.r().j()) {
                    E9.r_2.f0(P5.b_2.x((supertype as Ya.w_2).N(), null, 3), members)
                }
                // Groups inherited members by name, then by whether they are ia.u_2. Only the
                // function group is matched with same-named functions from scope.h(); the other
                // group gets an empty list.
                for ((name, group) in members.filterIsInstance<ia.c_2>().groupBy { it.getName() }) {
                    for ((isFunction, byKind) in group.groupBy { it is ia.u_2 }) {
                        val resolver = Ka.r_2.c
                        val matching = if (isFunction) functions.filter { (it as la.o_2).getName() == name } else emptyList()
                        resolver.h(name, byKind, matching, containingClass, Ra.h_2(result, scope))
                    }
                }
                E9.r_2.E0(hb.k.d(result), functions)
            }
        }
        6 -> {
            (receiver as P2.b_2).l_2.d(Unit)
            Unit
        }
        5 -> {
            (receiver as j0_2).cancel(null)
            Unit
        }
        4 -> {
            // Yields the event only when it is an O2.U_2 whose a equals REFRESH, otherwise null.
            val event = E9.r_2.r0((((receiver as O2.P_2).b.b as J.l).c as c0_2).b()) as X_2?
            if (event is O2.U_2 && event.a == O2.M_2.REFRESH) event else null
        }
        3 -> {
            (receiver as Ya.P_2).b()
        }
        2 -> {
            val item = receiver as N8.d_2
            // True only for items of type N8.j_2 whose region is one of the four corners.
            if (item is N8.j_2) {
                val region = item.k()
                region == H8.C_2.TopLeft || region == H8.C_2.TopRight || region == H8.C_2.BottomLeft || region == H8.C_2.BottomRight
            } else false
        }
        1 -> {
            val holder = receiver as v3.p_2
            val database = holder.c

            // The transaction body runs before v3.g_2.b is called with the holder's fields.
            database.runInTransaction(B3.f_2(2, database, holder))
            v3.g_2.b(holder.b, holder.c, holder.e)
            Unit
        }
        0 -> {
            (receiver as ModelRepository).let { repository ->

                val now = System.nanoTime()
                // The Refs let the coroutine read values computed under the lock after this branch
                // returns.
                val elapsed = Ref.LongRef()
                val interval = Ref.LongRef()
                synchronized(repository.c) {
                    elapsed.element = now - repository.e
                    // Nanoseconds per step at rate d: d = 5 gives 200,000,000. A d of 0 throws
                    // ArithmeticException, which leaves the synchronized block and releases the
                    // lock.
                    interval.element = (1_000_000_000L / repository.d.toLong())
                }

                // now becomes the stamp recorded when no wait is needed.
                val throttle = FrameThrottleCoroutine(elapsed, interval, repository, now, null)
                qb.E_2.A(repository.a, null, null, throttle, 3)
            }
            Unit
        }
        else -> {
            (receiver as Function0<Any?>).invoke()
        }
    }
}
