/*
 * Copies the current ImageEditorState into the photo editor: shape type, ARGB color and size for
 * the shape, the same size for brush and eraser, then eraser or drawing mode. If a loading flag is
 * up, it is cleared after a pause.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.toArgb
import com.telvorix.alledor.domain.model.ImageEditorState
import ja.burhanrashid52.photoeditor.shape.ShapeBuilder
import kotlinx.coroutines.delay

suspend fun shapeSync(
    editorHolder: PhotoEditorData,
    editorState: MutableState<ImageEditorState>,
    loadingState: MutableState<Boolean>
) {
    val editor = editorHolder.editor
    // brush is the same editor instance, so every call below reaches one object.
    val brush = editorHolder.editor
    editor.setShape(
        ShapeBuilder()
            .withShapeType(editorState.value.shapeType)
            .withShapeColor(editorState.value.brushColor.toArgb())
            .withShapeSize(editorState.value.size)
    )
    brush.setBrushEraserSize(editorState.value.size)
    if (editorState.value.eraserActive) {
        brush.brushEraser()
    } else {
        brush.setBrushDrawingMode(true)
    }
    // Keep the loading flag up briefly before clearing it
    if (loadingState.value) {
        // If the coroutine is cancelled during this delay, loadingState stays true.
        delay(1500)
        loadingState.value = false
    }
}
