package app.ui.composables

import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

// kind: 0 = row content slot, any other value = layout block that measures and places one child
class ContentSlotLambda(
    @JvmField val content: Any?,
    @JvmField val kind: Int
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val func = p1 as RowScope
                val optEntry = p2 as Composer
                val state = (p3 as Number).toInt()
                // Only when the low two bits of the incoming state are 0 is the slot's own change
                // bit computed here, 4 if the composer reports func as changed and 2 otherwise; a
                // caller-supplied state is left as it is.
                val dirty = if ((state and 6) == 0) state or (if ((optEntry as Composer).changed(func)) 4 else 2) else state
                // Rendering is skipped only when the masked bits equal 18 and the composer's
                // skipping allows it; any other state runs the full emit below.
                if ((dirty and 0x13) == 18 && (optEntry as Composer).skipping) {
                    (optEntry as Composer).skipToGroupEnd()
                } else {
                    val rowModifier = with(func) { Modifier.weight(1.0f) }
                    val arrangement = Arrangement.Start
                    val alignment = Alignment.CenterVertically
                    val slot = content as ComposableLambda
                    // The weighted row is emitted by a composable lambda run with this composer;
                    // the content slot runs inside it with the row's scope.
                    val row: @Composable () -> Unit = {
                        Row(rowModifier, arrangement, alignment) { slot.invoke(this, currentComposer, 6) }
                    }
                    @Suppress("UNCHECKED_CAST")
                    (row as (Composer, Int) -> Unit).invoke(optEntry, 0)
                }
                return Unit
            }
            else -> {
                // For a non-zero kind, p3 is the constraints passed to p2's measure() to
                // measure the single child, and the layout takes exactly that child's size.
                val scope = p1 as MeasureScope
                val placeable = (p2 as Measurable).measure(p3 as Constraints)
                val placeWidth = placeable.width
                val placeHeight = placeable.height
                // The child is placed at the layout's origin.
                return scope.layout(placeWidth, placeHeight, emptyMap()) { placeable.place(0, 0) }
            }
        }
    }
}
