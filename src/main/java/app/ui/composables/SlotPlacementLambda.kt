package app.ui.composables

import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt
import androidx.compose.foundation.layout.calculateStartPadding

class SlotPlacementLambda(
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val leadingIcon: androidx.compose.ui.layout.Placeable?,
    @JvmField val trailingIcon: androidx.compose.ui.layout.Placeable?,
    @JvmField val prefix: androidx.compose.ui.layout.Placeable?,
    @JvmField val suffix: androidx.compose.ui.layout.Placeable?,
    @JvmField val label: androidx.compose.ui.layout.Placeable,
    @JvmField val placeholder: androidx.compose.ui.layout.Placeable?,
    @JvmField val supportingText: androidx.compose.ui.layout.Placeable?,
    @JvmField val textSlot: androidx.compose.ui.layout.Placeable,
    @JvmField val containerSlot: androidx.compose.ui.layout.Placeable?,
    @JvmField val layoutState: FieldLayoutPolicy,
    @JvmField val measureScope: androidx.compose.ui.layout.MeasureScope
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val u = p1 as androidx.compose.ui.layout.Placeable.PlacementScope
        val policy = layoutState
        val progress = policy.progress
        val centered = policy.centerVertically
        val density = measureScope.density
        val layoutDirection = measureScope.layoutDirection
        val padding = policy.paddingValues
        val baseOffset = FieldLayout.baseOffset
        // The text slot is placed first at offset 0, and it does not depend on the icons or
        // padding.
        with(u) { textSlot.place(0L) }
        val iconOffset = e0.c0_2.b
        val bottomSlot = containerSlot
        val bottomHeight = if (bottomSlot != null) bottomSlot.height else 0
        // The field height leaves out the bottom slot, which is placed under it at y =
        // fieldHeight, so everything above is centred within this smaller height.
        val fieldHeight = width - bottomHeight
        val topPadding = (padding.calculateTopPadding() * density).roundToInt()
        val startPadding = (padding.calculateStartPadding(layoutDirection) * density).roundToInt()
        val shrinkOffset = e0.c0_2.c * density
        val leading = leadingIcon
        if (leading != null) {
            // Centred vertically: for a height of 56 and a 24-high icon, y = round(32 / 2.0) = 16.
            with(u) { leading.placeRelative(0, Math.round((1 + 0.0f) * ((fieldHeight - leading.height) / 2.0f))) }
        }
        // the floating slot moves from its resting position up to the top edge as progress grows
        val floating = placeholder
        if (floating != null) {
            // With progress 0 the floating slot rests centred or at the top padding; with progress
            // 1 it sits at -(height / 2), straddling the top edge.
            val floatingY = androidx.compose.ui.util.lerp(
                progress,
                if (centered) Math.round((1 + 0.0f) * ((fieldHeight - floating.height) / 2.0f)) else topPadding,
                -(floating.height / 2)
            )
            u.placeRelative(
                floating,
                (if (leading == null) 0.0f else (1 - progress) * (leading.width - shrinkOffset)).roundToInt() + startPadding,
                floatingY
            )
        }
        val prefixSlot = prefix
        if (prefixSlot != null) {
            u.placeRelative(
                prefixSlot,
                if (leading != null) leading.width else 0,
                FieldLayout.verticalPosition(centered, fieldHeight, topPadding, floating, prefixSlot)
            )
        }
        // The main text begins after the leading icon and the prefix; a missing slot adds 0.
        val textX = (if (leading != null) leading.width else 0) + (if (prefixSlot != null) prefixSlot.width else 0)
        val main = label
        with(u) { main.placeRelative(textX, FieldLayout.verticalPosition(centered, fieldHeight, topPadding, floating, main)) }
        val hint = supportingText
        if (hint != null) {
            with(u) { hint.placeRelative(textX, FieldLayout.verticalPosition(centered, fieldHeight, topPadding, floating, hint)) }
        }
        val totalWidth = height
        val trailing = trailingIcon
        val suffixSlot = suffix
        if (suffixSlot != null) {
            u.placeRelative(
                suffixSlot,
                totalWidth - (if (trailing != null) trailing.width else 0) - suffixSlot.width,
                FieldLayout.verticalPosition(centered, fieldHeight, topPadding, floating, suffixSlot)
            )
        }
        if (trailing != null) {
            with(u) { trailing.placeRelative(totalWidth - trailing.width, Math.round((1 + 0.0f) * ((fieldHeight - trailing.height) / 2.0f))) }
        }
        if (bottomSlot != null) {
            with(u) { bottomSlot.placeRelative(0, fieldHeight) }
        }
        return Unit
    }
}
