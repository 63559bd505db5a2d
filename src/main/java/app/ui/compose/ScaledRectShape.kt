/*
 * Gives a Shape whose outline is one rectangle at the top-left corner, spanning the full width and
 * the height times fraction. Example: a 200 by 100 size with fraction 0.25 gives 200 by 25;
 * fraction 0 gives zero height, and above 1 exceeds the bounds.
 */
package app.ui.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class ScaledRectShape(
    val fraction: Float,
) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Outline {
        val path: Path = Path()
        val width = size.width
        // Only the top part of the height, scaled by the fraction, is covered.
        val height = size.height * fraction
        val widthBits = width.toRawBits().toLong()
        path.addRect(Rect(Offset.Zero, Size(width, height)))
        return Outline.Generic(path)
    }
}
