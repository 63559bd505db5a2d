/*
 * Handles layout coordinates in one of two modes, fixed by which secondary constructor built the
 * instance, since the primary one is private. Both modes write a float into offsetState from the
 * given LayoutCoordinates and the Rect size. Mode 0 forwards the coordinates to target. It then
 * sets the offset above the centre of size by gap plus the placed height, or below that centre by
 * gap when the upper value would not be positive. Mode 1 merges the root bounds with size, stores
 * the centre of the merged area in target, and sets offsetState to half its diagonal plus gap.
 */
package app.animation

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.LayoutCoordinates

class OffsetPlacementLambda private constructor(
    val mode: Int,
    val size: Rect,
    val gap: Float,
    val offsetState: MutableFloatState,
    val target: Any,
) : (Any?) -> Unit {

    /** Mode 0 – passes the placement to [target], then offsets by the placed height. */
    constructor(
        target: Function1<LayoutCoordinates, Unit>,
        size: Rect,
        gap: Float,
        offsetState: MutableFloatState,
    ) : this(
        mode        = 0,
        size        = size,
        gap         = gap,
        offsetState = offsetState,
        target      = target,
    )

    /** Mode 1 – stores the centre of the combined bounds in [target], offset by half their diagonal. */
    constructor(
        size: Rect,
        gap: Float,
        target: MutableState<Offset>,
        offsetState: MutableFloatState,
    ) : this(
        mode        = 1,
        size        = size,
        gap         = gap,
        offsetState = offsetState,
        target      = target,
    )

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // p1 must be LayoutCoordinates in both modes, or the cast throws.
                val placement = p1 as LayoutCoordinates
                (target as (LayoutCoordinates) -> Unit).invoke(placement)
                // Height of the placed size, kept in the low 32 bits
                val raw = (placement.size.packedValue and 0xffffffffL).toInt()
                // With centre.y 500, gap 20 and height 100, diff is 380, which is used. With
                // centre.y 100, diff is -20, so the offset becomes 100 + 20 = 120. A diff of
                // exactly 0 also takes the lower branch.
                val diff = size.center.y - gap - raw
                val isPositive = diff > 0f
                val resolvedOffset = when {
                    isPositive -> diff
                    else -> {
                        val atBottom = size.center.y + gap
                        atBottom
                    }
                }
                offsetState.floatValue = resolvedOffset
            }
            else -> {
                val placement = p1 as LayoutCoordinates
                val ringRect = placement.boundsInRoot()
                val left = Math.min(ringRect.topLeft.x, size.topLeft.x)
                val top = Math.min(ringRect.topLeft.y, size.topLeft.y)
                val right = Math.max(ringRect.bottomRight.x, size.bottomRight.x)
                val bottom = Math.max(ringRect.bottomRight.y, size.bottomRight.y)
                @Suppress("UNCHECKED_CAST")
                val comBState = target as MutableState<Offset>
                val width = right - left
                val height = bottom - top
                // Centre of the combined bounds, packed as x in the high and y in the low 32 bits
                val center = (java.lang.Float.floatToRawIntBits(width / 2f + left).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(height / 2f + top).toLong() and 0xffffffffL)
                comBState.value = Offset(center)
                val pow = Math.pow(height.toDouble(), 2.0)
                // With a width of 300 and a height of 400, the diagonal is 500, so the offset is
                // 250 + gap.
                offsetState.floatValue = (
                    Math.sqrt(Math.pow(width.toDouble(), 2.0) + pow).toFloat() / 2f + gap
                )
            }
        }
    }

}
