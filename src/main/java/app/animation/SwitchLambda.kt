package app.animation

import androidx.paging.shouldPrioritizeOver
import androidx.paging.HintHandler.HintFlow as E_2
import androidx.paging.LoadType
import androidx.paging.ViewportHint as d2

import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue as U2_2
import app.ui.composables.k1_2
import app.ui.composables.x1_2

import androidx.compose.material3.internal.MapDraggableAnchors as J_2
import androidx.compose.material3.internal.DraggableAnchorsConfig as x_2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class SwitchLambda : (Any?, Any?) -> Any? {
    val kind: Int
    val target: Any?

    constructor(view: androidx.compose.ui.platform.AbstractComposeView, changed: Int, kind: Int) {
        this.kind = kind
        target = view
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> (target as PopupLayout).Content(first as Composer, updateChangedFlags(1))
            1 -> {
                val prependHint = first as E_2
                val appendHint = second as E_2
                val hint = target as d2
                // Each hint is stored and sent only when C_2.k accepts it for that direction, so
                // prepend and append update independently.
                if (hint.shouldPrioritizeOver(prependHint.value, LoadType.PREPEND)) {
                    prependHint.value = hint
                    prependHint._flow.tryEmit(hint)
                }
                if (hint.shouldPrioritizeOver(appendHint.value, LoadType.APPEND)) {
                    appendHint.value = hint
                    appendHint._flow.tryEmit(hint)
                }
            }
            2 -> (target as k1_2).Content(first as Composer, updateChangedFlags(1))
            3 -> {
                val size = (first as androidx.compose.ui.unit.IntSize).packedValue
                val height = (second as androidx.compose.ui.unit.Constraints).maxHeight
                val sheetState = target as SheetState
                val builder = x1_2(height, size, sheetState)
                val config = x_2()
                builder.invoke(config)
                val positions = config.anchors
                val anchors = J_2(positions)
                // Keep a partially expanded or expanded sheet at the nearest anchor that still exists
                val current = when ((sheetState.anchoredDraggableState.targetValue as U2_2).ordinal) {
                    0 -> U2_2.Hidden
                    1, 2 -> when {
                        positions.containsKey(U2_2.PartiallyExpanded) -> U2_2.PartiallyExpanded
                        positions.containsKey(U2_2.Expanded) -> U2_2.Expanded
                        else -> U2_2.Hidden
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // Kind 3 returns the anchors and target state; all other kinds return Unit.
                return Pair(anchors, current)
            }
            4 -> (target as v1.t_2).Content(first as Composer, updateChangedFlags(1))
            5 -> (target as v1.x_2).Content(first as Composer, updateChangedFlags(1))
            else -> (target as w0.c_2).i((first as Number).toInt(), second as b1.o_2)
        }
        return Unit
    }
}
