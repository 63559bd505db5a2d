package app.animation

import A0.b_2
import A0.c_2
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import R0.o0_2
import R0.x_2

/**
 * One class serves two placement callbacks; mode picks which branch runs and how target is cast.
 */
class OffsetPlacementLambda private constructor(
    val mode: Int,
    val size: c_2,
    val gap: Float,
    val offsetState: MutableFloatState,
    val target: Any,
) : (Any?) -> Unit {

    /** Mode 0 – passes the placement to [target], then offsets by the placed height. */
    constructor(
        target: Function1<x_2, Unit>,
        size: c_2,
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
        size: c_2,
        gap: Float,
        target: MutableState<b_2>,
        offsetState: MutableFloatState,
    ) : this(
        mode        = 1,
        size        = size,
        gap         = gap,
        offsetState = offsetState,
        target      = target,
    )

    /**
     * The argument is cast to x_2 in both modes, so any other type throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val placement = p1 as x_2
                (target as (x_2) -> Unit).invoke(placement)
                // Height of the placed size, kept in the low 32 bits
                val raw = (placement.m() and 0xffffffffL).toInt()
                // Space left above the placed item: container height less gap and the placed
                // height.
                val diff = b_2.f(size.e()) - gap - raw
                val isPositive = diff > 0f
                // When nothing fits above, the offset falls back to the container height plus gap,
                // below it.
                val resolvedOffset = when {
                    isPositive -> diff
                    else -> {
                        val atBottom = b_2.f(size.e()) + gap
                        atBottom
                    }
                }
                offsetState.h(resolvedOffset)
            }
            else -> {
                val placement = p1 as x_2
                val ringRect = o0_2.e(placement)
                // Union of the ring bounds and size, taking the smaller top-left and larger
                // bottom-right corners.
                val left = Math.min(b_2.e(ringRect.h()), b_2.e(size.h()))
                val top = Math.min(b_2.f(ringRect.h()), b_2.f(size.h()))
                val right = Math.max(b_2.e(ringRect.d()), b_2.e(size.d()))
                val bottom = Math.max(b_2.f(ringRect.d()), b_2.f(size.d()))
                @Suppress("UNCHECKED_CAST")
                val comBState = target as MutableState<b_2>
                val width = right - left
                val height = bottom - top
                // Centre of the combined bounds, packed as x in the high and y in the low 32 bits
                val center = (java.lang.Float.floatToRawIntBits(width / 2f + left).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(height / 2f + top).toLong() and 0xffffffffL)
                comBState.value = b_2(center)
                // Half the union's diagonal plus gap; a 6 by 8 union with gap 2 gives 5 + 2 = 7.
                val pow = Math.pow(height.toDouble(), 2.0)
                offsetState.h(
                    Math.sqrt(Math.pow(width.toDouble(), 2.0) + pow).toFloat() / 2f + gap
                )
            }
        }
    }

}
