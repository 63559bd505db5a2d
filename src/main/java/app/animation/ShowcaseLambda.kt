package app.animation

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.Arrangement

import T0.E_2

import aa.J_2

import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentCompositeKeyHash

import o2.x_2

import androidx.compose.runtime.Updater

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode

class ShowcaseLambda : (Composer, Int) -> Unit {
    val kind: Int
    val content: ComposableLambda

    /**
     * The marker byte only tells this overload apart from the other one; it is never stored.
     */
    constructor(content: ComposableLambda, kind: Int, marker: Byte) {
        this.kind = kind
        this.content = content
    }

    constructor(content: ComposableLambda, unused: Int, kind: Int) {
        this.kind = kind
        this.content = content
    }

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> J_2.e(content, composer, updateChangedFlags(7))
            1 -> d0.h_2.b(content, composer, updateChangedFlags(439))
            2 -> {
                // Masking with 3 and comparing to 2 lets the composer skip when nothing changed.
                if ((changed and 3) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val impl = composer as Composer
                // The group opened here is closed straight away, before content runs.
                impl.startReplaceGroup(1497073862)
                impl.endReplaceGroup()
                content.invoke(impl, 0)
            }
            3 -> {
                if ((changed and 3) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Wraps kind 2 around the same content, so both layers share one skip check.
                d0.h_2.b(rememberComposableLambda(1887135077, ShowcaseLambda(content, 2, 0.toByte()), composer), composer, 438)
            }
            else -> {
                if ((changed and 3) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Emits a column node and places the content inside it
                val policy: MeasurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val hash = currentCompositeKeyHash
                val impl = composer as Composer
                val locals: CompositionLocalMap = impl.currentCompositionLocalMap
                val modifier = composer.materialize(Modifier)
                val factory: E_2 = ComposeUiNode.Constructor
                // A new node is created while inserting; otherwise the existing node is reused.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                // The hash is written on insertion, or when it differs from the stored one.
                if (impl.inserting || impl.rememberedValue() != hash) {
                    Updater<ComposeUiNode>(impl).set(hash, setHash)
                }
                Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
                content.invoke(ColumnScopeInstance, composer, 6)
                // Closes the node that b0 opened; true matches a node group.
                impl.endNode()
            }
        }
    }
}
