package app.ui.composables

import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode

// kind: 0 = row content slot, any other value = layout block that measures and places one child
class ContentSlotLambda(
    @JvmField val content: Any?,
    @JvmField val kind: Int
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val func = p1 as E.m0_2
                val optEntry = p2 as Composer
                val state = (p3 as Number).toInt()
                // Only when the low two bits of the incoming state are 0 is the slot's own change
                // bit computed here, 4 if the composer reports func as changed and 2 otherwise; a
                // caller-supplied state is left as it is.
                val dirty = if ((state and 6) == 0) state or (if ((optEntry as Composer).f(func)) 4 else 2) else state
                // Rendering is skipped only when the masked bits equal 18 and the composer's z()
                // allows it; any other state runs the full emit below.
                if ((dirty and 0x13) == 18 && (optEntry as Composer).z()) {
                    (optEntry as Composer).Q()
                } else {
                    val rowModifier = E.m0_2.a(func, Modifier, 1.0f)
                    val arrangement = Arrangement.Start
                    val alignment = Alignment.CenterVertically
                    val slot = content as ComposableLambda
                    val measurePolicy = rowMeasurePolicy(arrangement, alignment, optEntry, 54)
                    val keyHash = i0.y_2.r(optEntry)
                    val composerImpl = optEntry as Composer
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = optEntry.materialize(rowModifier)
                    val factory = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    // When S is set a fresh node is created from the factory; otherwise l0()
                    // reuses the existing one, so the setters below must run in both cases.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(optEntry).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(optEntry).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written on first creation or when the stored value differs
                    // from this one, which avoids redundant writes on recomposition.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        o2.x_2.t(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(optEntry).set(materialized, ComposeUiNode.SetModifier)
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
