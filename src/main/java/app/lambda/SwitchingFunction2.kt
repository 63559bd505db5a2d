/*
 * Holds a captured target and an integer kind, and invoke dispatches on kind to one of many
 * two-argument operations that cast target, p1 and p2 to the types each branch needs. Some
 * branches pack alignment results into a 64-bit value, compare two User objects, or emit
 * composable content through a composer after a skip check. Others handle change sets: they mark
 * elements under a lock and resume a continuation, forward a set to a channel, or merge sets into
 * an atomic pending reference through a compare-and-set loop. The last branch checks that an
 * emission comes from the collecting job and counts the context elements that match.
 */
package app.lambda

import A.m1_2
import A.o1
import app.ui.compose.ComposableLambdas
import app.ui.compose.ComposeComponents
import com.telvorix.alledor.domain.model.User
import app.ui.composables.o4_2
import app.ui.composables.u4_2
import app.ui.composables.v4_2
import app.ui.composables.x2_2

/**
 * target is captured once and reinterpreted for each kind, so a kind paired with a target of the
 * wrong type fails with ClassCastException on the first invoke.
 */
class SwitchingFunction2(val target: Any?, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val node = target as o1
                val x = p1 as Float
                val y = p2 as Float
                // The m1_2 object receives the node and both coordinates, and the call's result is
                // discarded, so this branch always returns true.
                qb.E_2.A(node.E0(), null, null, m1_2(node, x, y, null), 3)
                return true
            }

            1 -> {
                val alignment = target as u0.i_2
                val size = p1 as r1.l
                val layoutDirection = p2 as r1.m_2
                // Only the horizontal position is computed, from the high half of size.a, and it
                // lands in the high 32 bits with a zero low half, so an offset of 10 packs as 10
                // shl 32.
                val packed = (alignment.a(0, (size.a shr 32).toInt(), layoutDirection).toLong() shl 32) or
                    (0L and 0xFFFFFFFFL)
                return r1.j_2(packed)
            }

            2 -> {
                val alignment = target as u0.j_2
                val size = p1 as r1.l
                // Mirrors kind 1: the high half is zero and the result from the low half of size.a
                // fills the low 32 bits, masked so that a negative value cannot spill into the
                // high half.
                val packed = (0L shl 32) or
                    (alignment.a(0, (size.a and 0xFFFFFFFFL).toInt()).toLong() and 0xFFFFFFFFL)
                return r1.j_2(packed)
            }

            3 -> {
                val alignment = target as u0.k
                val size = p1 as r1.l
                val layoutDirection = p2 as r1.m_2
                // The whole packed size goes to the alignment, whose result is already packed and
                // is wrapped unchanged.
                return r1.j_2(alignment.a(0L, size.a, layoutDirection))
            }

            4 -> {
                // All fields other than id and isPremium are ignored, so two users that differ
                // only elsewhere give true.
                val oldUser = p1 as User
                val newUser = p2 as User
                // Only an identity or premium change counts as a different user
                return oldUser.id == newUser.id && oldUser.isPremium == newUser.isPremium
            }

            5 -> {
                val state = target as i0.b0_2
                val composer = p1 as i0.r_2
                val changed = p2 as Int
                // N receives the low bit of changed and whether its low two bits differ from 2,
                // and when N returns false nothing is emitted and Q is called instead.
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    var onClick = composer.K()
                    // K returns the stored slot value, and the sentinel i0.l.a means nothing is
                    // stored yet, so the H.o_2 object is created and stored with i0 for later
                    // passes to reuse.
                    if (onClick === i0.l.a) {
                        onClick = H.o_2(state, 20)
                        composer.i0(onClick)
                    }
                    x2_2.h(
                        onClick as () -> Unit,
                        null,
                        false,
                        null,
                        null,
                        null,
                        ComposableLambdas.buttonContent,
                        composer,
                        805306374,
                        510
                    )
                } else {
                    composer.Q()
                }
                return Unit
            }

            6 -> {
                val state = target as app.viewmodel.T_2
                val composer = p1 as i0.r_2
                val changed = p2 as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    // state.lines is joined with newline separators into one string that is passed
                    // as the text.
                    o4_2.b(
                        E9.r_2.w0(state.lines, "\n", null, null, null, 62),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        (composer.j(v4_2.a) as u4_2).j,
                        composer,
                        0,
                        0,
                        65534
                    )
                } else {
                    composer.Q()
                }
                return Unit
            }

            7 -> {
                val request = target as D3.e_2
                val composer = p1 as i0.r_2
                val changed = p2 as Int
                // Uses the same skip check as kind 5, with request passed straight through as the
                // first argument.
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    x2_2.g(request, null, ComposeComponents.content, composer, 384)
                } else {
                    composer.Q()
                }
                return Unit
            }

            8 -> {
                val state = target as i0.Z_2
                val composer = p1 as i0.r_2
                val changed = p2 as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    // The string comes from T3.g_2.R with two format arguments: the value of g()
                    // and 1000.
                    o4_2.b(
                        T3.g_2.R(2131886643, arrayOf<Any?>((state as i0.g0_2).g(), 1000), composer),
                        null,
                        B0.x_2.c,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        (composer.j(v4_2.a) as u4_2).o,
                        composer,
                        384,
                        0,
                        65530
                    )
                } else {
                    composer.Q()
                }
                return Unit
            }

            9 -> {
                val store = target as q0.i_2
                if (p2 is i0.i_2) {
                    // store.h is created on first use and then reused for every later i0.i_2
                    // value.
                    var remembered = store.h
                    if (remembered == null) {
                        remembered = t.O_2()
                        store.h = remembered
                    }
                    remembered.j(p2)
                    // After being added to store.h, the same value is also passed to store.f.b.
                    store.f.b(p2)
                }
                // The type checks are independent, so a value matching several types is handled by
                // each matching branch in order.
                if (p2 is i0.D0_2) {
                    store.e(p2)
                }
                if (p2 is i0.u0_2) {
                    p2.d()
                }
                return Unit
            }

            10 -> {
                val recomposer = target as i0.B0_2
                val changed = p1 as Set<*>
                var continuation: Any? = null
                synchronized(recomposer.c) {
                    // Work happens only while the state in u compares at or above Idle; otherwise
                    // the set is ignored and no continuation is resumed.
                    if ((recomposer.u.getValue() as i0.v0_2).compareTo(i0.v0_2.Idle) >= 0) {
                        val invalidated = recomposer.h
                        if (changed is k0.h_2) {
                            // Walk the occupied slots of the backing scatter set
                            val scatterSet = changed.a
                            val elements = scatterSet.b
                            val metadata = scatterSet.a
                            // metadata holds one Long per group of eight slots, and lastIndex is
                            // size minus 2, so an array of length 1 skips the walk entirely.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var i = 0
                                while (true) {
                                    var slot = metadata[i]
                                    // Any group whose mask test equals the constant is skipped
                                    // without reading its eight bytes.
                                    if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                        // count is 8 for every group before lastIndex, and when i
                                        // equals lastIndex, (0).inv() ushr 31 is 1, so count is 7.
                                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                                        for (j in 0 until count) {
                                            // Each byte of slot is tested in turn from the low
                                            // end, and a byte below 128 selects the element at i *
                                            // 8 + j.
                                            if ((slot and 0xFFL) < 128L) {
                                                val element = elements[(i shl 3) + j]
                                                // An s0.z_2 element is added only when d(1) returns
                                                // true, and any other element is added
                                                // unconditionally.
                                                if (element !is s0.z_2 || element.d(1)) {
                                                    invalidated.a(element)
                                                }
                                            }
                                            slot = slot shr 8
                                        }
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (i == lastIndex) {
                                        break
                                    }
                                    i++
                                }
                            }
                        } else {
                            for (element in changed) {
                                if (element is s0.z_2 && !element.d(1)) {
                                    continue
                                }
                                invalidated.a(element)
                            }
                        }
                        // w is called while recomposer.c is still held, but its result is resumed
                        // only after the lock is released.
                        continuation = recomposer.w()
                    }
                }
                if (continuation != null) {
                    (continuation as qb.n_2<Unit>).resumeWith(Result.success(Unit))
                }
                return Unit
            }

            11 -> {
                val channel: sb.x_2 = target as sb.h_2
                val changed = p1 as Set<*>
                if (changed is k0.h_2) {
                    // Walk the occupied slots of the backing scatter set
                    val scatterSet = changed.a
                    val elements = scatterSet.b
                    val metadata = scatterSet.a
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xFFL) < 128L) {
                                        val element = elements[(i shl 3) + j]
                                        // The first element that is not an s0.z_2, or is one with
                                        // d(4) true, sends the whole set once and returns, so
                                        // later elements are never examined.
                                        if (element !is s0.z_2 || element.d(4)) {
                                            channel.o(changed)
                                            return Unit
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                    return Unit
                }
                val iterable = changed as Iterable<*>
                // An empty collection sends nothing.
                if (iterable is Collection<*> && iterable.isEmpty()) {
                    return Unit
                }
                for (element in iterable) {
                    if (element is s0.z_2 && !element.d(4)) {
                        continue
                    }
                    channel.o(changed)
                    return Unit
                }
                return Unit
            }

            12 -> {
                val save = target as Function2<Any?, Any?, Any?>
                val scope = p1 as r0.b_2
                // The wrapped function builds the list, each non-null item is checked against
                // scope.b when that is set, and the first rejected item throws with its index.
                val list = save(scope, p2) as List<*>
                val size = list.size
                for (index in 0 until size) {
                    val item = list[index]
                    if (item != null) {
                        val canBeSaved = scope.b
                        if (canBeSaved != null && !canBeSaved.a(item)) {
                            val message = "item at index " + index + " can't be saved: " + item
                            throw IllegalArgumentException(message)
                        }
                    }
                }
                // An empty list is returned as null; otherwise a fresh ArrayList copy is returned.
                return if (!list.isEmpty()) ArrayList(list) else null
            }

            13 -> {
                val observer = target as s0.u_2
                val changed = p1 as Set<*>
                val pending = observer.b
                while (true) {
                    val old = pending.get()
                    // Merge the new change set with the ones still pending
                    val updated: Collection<*> = if (old == null) {
                        changed
                    } else if (old is Set<*>) {
                        // A pending Set is combined with the new set into a list of two sets,
                        // while a pending List is combined through E9.r_2.E0 with a list built
                        // from the new set.
                        v3.r_2.D(arrayOf<Set<*>>(old, changed))
                    } else if (old !is List<*>) {
                        i0.s_2.d("Unexpected notification")
                    } else {
                        E9.r_2.E0(v3.r_2.C(changed), old)
                    }
                    // The inner loop retries the same updated value while pending still holds old,
                    // and if another thread has changed it, the outer loop rebuilds updated from
                    // the new value.
                    do {
                        if (pending.compareAndSet(old, updated)) {
                            // Only the caller whose compare-and-set succeeds goes on to check
                            // observer.b() and possibly invoke the callback.
                            if (observer.b()) {
                                observer.a.invoke(okhttp3.b_2(observer, 5))
                            }
                            return Unit
                        }
                    } while (pending.get() === old)
                }
            }

            else -> {
                val collector = target as ub.I_2
                var count = p1 as Int
                val element = p2 as J9.f_2
                val key = element.getKey()
                val collectElement = collector.b.get(key)
                // For this key, the emitting job's parent chain is walked instead of comparing the
                // elements directly.
                if (key === qb.z_2.b) {
                    // Emissions must come from the collecting coroutine or its children
                    val collectJob = collectElement as qb.i0_2?
                    var emissionParentJob: qb.i0_2? = element as qb.i0_2?
                    var found: qb.i0_2? = null
                    while (emissionParentJob != null) {
                        // The walk stops at the collecting job or at the first job that is not a
                        // vb.p_2, and only vb.p_2 jobs are looked through to their parent.
                        if (emissionParentJob === collectJob || emissionParentJob !is vb.p_2) {
                            found = emissionParentJob
                            break
                        }
                        val parentHandle = qb.t0_2.b.get(emissionParentJob) as qb.q_2?
                        if (parentHandle != null) {
                            emissionParentJob = parentHandle.getParent()
                            continue
                        }
                        // A job with no parent handle ends the walk with found still null.
                        emissionParentJob = null
                    }
                    // found must be exactly the collecting job, so the check also passes when both
                    // are null.
                    if (found !== collectJob) {
                        val message =
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + found + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        throw IllegalStateException(message)
                    }
                    if (collectJob != null) {
                        // The job element counts only when the collector has a job.
                        count++
                    }
                } else if (element !== collectElement) {
                    // Any other mismatched element sets count to Int.MIN_VALUE whatever its
                    // earlier value, so a count of 2 becomes Int.MIN_VALUE.
                    count = Int.MIN_VALUE
                } else {
                    // Each matching element adds one, so two matches starting from 0 give 2.
                    count++
                }
                return count
            }
        }
    }
}
