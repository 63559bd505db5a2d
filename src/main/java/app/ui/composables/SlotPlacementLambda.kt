/*
 * Placement block for a field layout that hands each slot to R0.b0_2.l with an x and y computed
 * here. Icons are centred in the area above the bottom slot. The floating slot moves with the
 * policy's progress. Prefix, label, hint and suffix are lined up between the icons. Null slots are
 * skipped, and paddings are scaled by density and rounded to whole pixels.
 */
package app.ui.composables

import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt

class SlotPlacementLambda(
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val leadingIcon: R0.c0_2?,
    @JvmField val trailingIcon: R0.c0_2?,
    @JvmField val prefix: R0.c0_2?,
    @JvmField val suffix: R0.c0_2?,
    @JvmField val label: R0.c0_2,
    @JvmField val placeholder: R0.c0_2?,
    @JvmField val supportingText: R0.c0_2?,
    @JvmField val textSlot: R0.c0_2,
    @JvmField val containerSlot: R0.c0_2?,
    @JvmField val layoutState: FieldLayoutPolicy,
    @JvmField val measureScope: R0.S_2
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val u = p1 as R0.b0_2
        val policy = layoutState
        val progress = policy.progress
        val centered = policy.centerVertically
        val density = measureScope.a()
        val layoutDirection = measureScope.layoutDirection
        val padding = policy.paddingValues
        val baseOffset = FieldLayout.baseOffset
        R0.b0_2.j(u, textSlot, 0L)
        val iconOffset = e0.c0_2.b
        val bottomSlot = containerSlot
        val bottomHeight = if (bottomSlot != null) bottomSlot.b else 0
        // fieldHeight leaves out the bottom slot: with width 100 and a bottom b of 20 it is 80,
        // and with no bottom slot it is all of width.
        val fieldHeight = width - bottomHeight
        val topPadding = (padding.d() * density).roundToInt()
        val startPadding = (androidx.compose.foundation.layout.a_2.f(padding, layoutDirection) * density).roundToInt()
        val shrinkOffset = e0.c0_2.c * density
        val leading = leadingIcon
        if (leading != null) {
            // Centring rounds (fieldHeight - b) / 2, so fieldHeight 80 and b 24 give a y of 28.
            R0.b0_2.l(u, leading, 0, Math.round((1 + 0.0f) * ((fieldHeight - leading.b) / 2.0f)))
        }
        // the floating slot moves from its resting position up to the top edge as progress grows
        val floating = placeholder
        if (floating != null) {
            val floatingY = v3.r_2.B(
                progress,
                if (centered) Math.round((1 + 0.0f) * ((fieldHeight - floating.b) / 2.0f)) else topPadding,
                -(floating.b / 2)
            )
            // x shrinks from leading.a_4 - shrinkOffset toward nothing as progress goes from 0 to
            // 1, plus startPadding; with a_4 48, shrinkOffset 16 and progress 0.5 it is 16 +
            // startPadding.
            R0.b0_2.l(
                u,
                floating,
                (if (leading == null) 0.0f else (1 - progress) * (leading.a_4 - shrinkOffset)).roundToInt() + startPadding,
                floatingY
            )
        }
        val prefixSlot = prefix
        if (prefixSlot != null) {
            R0.b0_2.l(
                u,
                prefixSlot,
                if (leading != null) leading.a_4 else 0,
                FieldLayout.verticalPosition(centered, fieldHeight, topPadding, floating, prefixSlot)
            )
        }
        // Label and hint start after the leading icon and prefix widths, for example 48 + 20 = 68.
        val textX = (if (leading != null) leading.a_4 else 0) + (if (prefixSlot != null) prefixSlot.a_4 else 0)
        val main = label
        R0.b0_2.l(u, main, textX, FieldLayout.verticalPosition(centered, fieldHeight, topPadding, floating, main))
        val hint = supportingText
        if (hint != null) {
            R0.b0_2.l(u, hint, textX, FieldLayout.verticalPosition(centered, fieldHeight, topPadding, floating, hint))
        }
        val totalWidth = height
        val trailing = trailingIcon
        val suffixSlot = suffix
        // The suffix sits flush against the trailing icon, its x being totalWidth minus both a_4
        // values.
        if (suffixSlot != null) {
            R0.b0_2.l(
                u,
                suffixSlot,
                totalWidth - (if (trailing != null) trailing.a_4 else 0) - suffixSlot.a_4,
                FieldLayout.verticalPosition(centered, fieldHeight, topPadding, floating, suffixSlot)
            )
        }
        if (trailing != null) {
            R0.b0_2.l(u, trailing, totalWidth - trailing.a_4, Math.round((1 + 0.0f) * ((fieldHeight - trailing.b) / 2.0f)))
        }
        if (bottomSlot != null) {
            // The bottom slot starts directly below fieldHeight, at x 0.
            R0.b0_2.l(u, bottomSlot, 0, fieldHeight)
        }
        return Unit
    }
}
