package app.animation

import B0.g0_2

import androidx.compose.ui.layout.MeasurePolicy

import T0.E_2

import app.ui.composables.V_2
import app.ui.composables.Z0_2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentCompositeKeyHash

import o2.x_2

import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.semantics

/**
 * state holds either composable content or an offset, depending on kind.
 */
class ShowcaseStateLambda(val state: MutableState<Any?>, val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    (state.value as (Composer, Int) -> Unit).invoke(composer, 0)
                }
            }
            1, 2 -> {
                val offset = Z0_2.c(first as r1.k, second as r1.k)
                // Kinds 1 and 2 behave the same: they wrap the offset computed from both arguments
                // and store it in state.
                state.value = g0_2(offset)
            }
            3 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // Emits a box node and places the stored content inside it
                    val boxModifier = Modifier.semantics(false, V_2.f)
                    val policy: MeasurePolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
                    val hash = currentCompositeKeyHash
                    val impl = composer as Composer
                    val locals: CompositionLocalMap = impl.currentCompositionLocalMap
                    val modifier = composer.materialize(boxModifier)
                    val factory: E_2 = ComposeUiNode.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    // As in the column case, the hash is only written when it is new or has
                    // changed.
                    if (impl.inserting || impl.rememberedValue() != hash) {
                        Updater<ComposeUiNode>(impl).set(hash, setHash)
                    }
                    Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
                    (state.value as (Composer, Int) -> Unit).invoke(composer, 0)
                    // Closes the box node opened by b0.
                    impl.endNode()
                }
            }
            else -> {
                val composer = first as Composer
                val flags = (second as Number).toInt()
                val impl = composer as Composer
                // Composes only when N allows it; otherwise the whole body is skipped.
                if (impl.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    var cached = impl.rememberedValue()
                    // The properties lambda is cached on first composition and reused on later
                    // passes.
                    if (cached == Composer.Empty) {
                        cached = v1.d_2.b
                        impl.updateRememberedValue(cached)
                    }
                    val properties = cached as (Any?) -> Unit
                    androidx.compose.ui.window.SimpleStack(Modifier.semantics(false, properties), state.value as (Composer, Int) -> Unit, impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
            }
        }
    }
}
