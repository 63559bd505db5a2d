/*
 * Builds a DrawScope lambda that tiles the draw area with square cells of two colors, rounding the
 * column and row counts up so partial cells still cover the right and bottom edges.
 */
package app.ui.compose

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.math.ceil

/**
 * Draws a checkerboard pattern.
 */
internal fun checkerboardBackground(
    cellSize: Float,
    colorA: Color,
    colorB: Color
): DrawScope.() -> Unit = {
    val cols = ceil(size.width / cellSize).toInt()
    val rows = ceil(size.height / cellSize).toInt()
    for (col in 0 until cols) {
        for (row in 0 until rows) {
            // A cell takes colorA when column plus row is even, so cells (0,0) and (1,1) share a
            // color while edge neighbors always differ.
            val color = if ((col + row) % 2 == 0) colorA else colorB
            drawRoundRect(
                color = color,
                topLeft = Offset(col * cellSize, row * cellSize),
                size = Size(cellSize, cellSize),
                cornerRadius = CornerRadius(0f, 0f)
            )
        }
    }
}
