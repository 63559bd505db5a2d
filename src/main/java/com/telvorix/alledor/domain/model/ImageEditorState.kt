/*
 * Immutable image editor settings for brush, shape, eraser, mask and text-entry state, with
 * Default holding one shared instance built from all the defaults.
 */
package com.telvorix.alledor.domain.model

import androidx.compose.ui.graphics.Color
import ja.burhanrashid52.photoeditor.shape.ShapeType

data class ImageEditorState(
    val brushColor: Color = Color(0, 116, 217),
    val size: Float = 50f,
    val eraserActive: Boolean = false,
    val maskMode: Boolean = false,
    val shapeType: ShapeType = ShapeType.Brush,
    val showAddTextView: Boolean = false,
) {
    companion object {
        val Default = ImageEditorState()
    }
}
