package app.ui.composables

import kotlin.jvm.internal.Lambda

// kind: 0 = row content slot, any other value = layout block that measures and places one child
class ContentSlotLambda(
    @JvmField val content: Any?,
    @JvmField val kind: Int
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val func = p1 as E.m0_2
                val optEntry = p2 as i0.m_2
                val state = (p3 as Number).toInt()
                // Only when the low two bits of the incoming state are 0 is the slot's own change
                // bit computed here, 4 if the composer reports func as changed and 2 otherwise; a
                // caller-supplied state is left as it is.
                val dirty = if ((state and 6) == 0) state or (if ((optEntry as i0.r_2).f(func)) 4 else 2) else state
                // Rendering is skipped only when the masked bits equal 18 and the composer's z()
                // allows it; any other state runs the full emit below.
                if ((dirty and 0x13) == 18 && (optEntry as i0.r_2).z()) {
                    (optEntry as i0.r_2).Q()
                } else {
                    val rowModifier = E.m0_2.a(func, u0.p_2.b, 1.0f)
                    val arrangement = E.k.a
                    val alignment = u0.c_2.k
                    val slot = content as q0.c_2
                    val measurePolicy = E.j0_2.a(arrangement, alignment, optEntry, 54)
                    val keyHash = i0.y_2.r(optEntry)
                    val composerImpl = optEntry as i0.r_2
                    val localMap = composerImpl.l()
                    val materialized = v8.w_2.G(optEntry, rowModifier)
                    val factory = T0.j_2.b
                    composerImpl.b0()
                    // When S is set a fresh node is created from the factory; otherwise l0()
                    // reuses the existing one, so the setters below must run in both cases.
                    if (composerImpl.S) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.l0()
                    }
                    i0.y_2.B(T0.j_2.e, optEntry, measurePolicy)
                    i0.y_2.B(T0.j_2.d, optEntry, localMap)
                    val setKeyHash = T0.j_2.f
                    // The key hash is written on first creation or when the stored value differs
                    // from this one, which avoids redundant writes on recomposition.
                    if (composerImpl.S || composerImpl.K() != keyHash) {
                        o2.x_2.t(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    i0.y_2.B(T0.j_2.c, optEntry, materialized)
                    // The content slot runs after all node properties are set, and p(true) then
                    // closes the node opened by b0().
                    slot.invoke(E.n0_2.a, optEntry, 6)
                    composerImpl.p(true)
                }
                return Unit
            }
            else -> {
                // For a non-zero kind, p3's field a is the constraint passed to p2's B() to
                // measure the single child, and the layout takes exactly that child's size.
                val scope = p1 as R0.S_2
                val placeable = (p2 as R0.O_2).B((p3 as r1.a_2).a)
                val placeWidth = placeable.a_4
                val placeHeight = placeable.b
                val placement = B0.p_2(14, placeable, content as v.A_2)
                return scope.j0(placeWidth, placeHeight, emptyMap(), placement)
            }
        }
    }
}
