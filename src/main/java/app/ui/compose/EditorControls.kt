/*
 * Compose parts of the photo editor screen: the hosted editor view, the brush preview, the text
 * entry, the saved-picture preview and a toolbar that wires EditorPanel's buttons to state. Every
 * tool change replaces the shared editorState with a copy, so readers of that state recompose.
 * Preview and save render the editor's drawing in the given coroutine scope: preview fills
 * resultBitmap for EditorResultContent, and save hands a new ImageSelection to the view model and
 * then goes back.
 */
package app.ui.compose

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Redo
import androidx.compose.material.icons.automirrored.filled.Undo
import androidx.compose.material.icons.filled.AutoFixNormal
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.TextFields
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.viewmodel.Bitmap as BitmapSource
import com.telvorix.alledor.domain.logic.ImageSelection
import com.telvorix.alledor.domain.model.ImageEditorState
import com.telvorix.alledor.domain.model.Prompt
import ja.burhanrashid52.photoeditor.SaveSettings
import ja.burhanrashid52.photoeditor.shape.ShapeType
import kotlin.math.exp
import kotlin.math.ln
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The photo editor's drawing surface, in the shape of [aspectRatio]. */
@Composable
fun EditorViewContent(editorView: PhotoEditorData, aspectRatio: MutableState<Float>) {
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // The factory returns the view already owned by PhotoEditorData rather than creating one.
        // The white background shows under any transparent pixels, and reading aspectRatio from
        // state resizes the canvas whenever it changes.
        AndroidView(
            { editorView.editorView },
            Modifier.aspectRatio(aspectRatio.value).background(Color.White).semantics { contentDescription = "Canvas" },
        )
    }
}

/** The brush as it will draw: its size and colour, shown while they change. */
@Composable
fun EditorOverlay(editorState: MutableState<ImageEditorState>) {
    // The brush size is held in pixels and converted with the current density; for example, 90px
    // at density 3 gives 30dp.
    val size = with(LocalDensity.current) { editorState.value.size.toDp() }
    Box(Modifier.size(size).background(editorState.value.brushColor, CircleShape))
}

/** The text to add on the picture, in the brush colour. */
@Composable
fun AddTextContent(
    viewState: PhotoEditorViewState,
    editorView: PhotoEditorData,
    editorState: MutableState<ImageEditorState>,
    showResult: MutableState<Boolean>,
    resultBitmap: MutableState<ImageBitmap?>,
) {
    // The typed text is remembered only while this composable stays in composition, and it starts
    // empty.
    val text = remember { mutableStateOf("") }
    Row(verticalAlignment = Alignment.CenterVertically) {
        OutlinedTextField(text.value, { text.value = it }, Modifier.weight(1f), label = { Text("Text") })
        IconButton({
            // The text is padded with one space on each side, so "hi" is added as " hi ", in the
            // brush colour as an ARGB int.
            editorView.editor.addText(null, " ${text.value} ", editorState.value.brushColor.toArgb())
            // Only showAddTextView changes, which closes the text entry; the other editor settings
            // are kept.
            editorState.value = editorState.value.copy(showAddTextView = false)
        }) { Icon(Icons.Filled.Done, "Add text") }
    }
}

/** The picture as it will be saved; a tap closes it. */
@Composable
fun EditorResultContent(
    editorState: MutableState<ImageEditorState>,
    resultBitmap: MutableState<ImageBitmap?>,
    aspectRatio: MutableState<Float>,
    showResult: MutableState<Boolean>,
) {
    // Nothing is drawn until resultBitmap is set, for example while the preview render is still
    // running.
    resultBitmap.value?.let {
        // The preview uses the canvas's aspect ratio. A tap only clears showResult and leaves the
        // bitmap in place.
        Image(it, "Picture as saved", Modifier.aspectRatio(aspectRatio.value).clickable { showResult.value = false })
    }
}

/**
 * The editor's toolbar: EditorPanel with its callbacks in the order that ImageEditorLambda's case 0
 * (its lowered body) passes them.
 */
@Composable
fun EditorToolbarContent(
    editorView: PhotoEditorData,
    scope: CoroutineScope,
    context: Context,
    viewModel: BaseViewModels,
    selection: ImageSelection,
    prompt: Prompt,
    editorState: MutableState<ImageEditorState>,
    showOverlay: MutableState<Boolean>,
    showResult: MutableState<Boolean>,
    resultBitmap: MutableState<ImageBitmap?>,
    aspectRatio: MutableState<Float>,
) {
    // The callbacks are positional, so their order must follow EditorPanel's parameters; swapping
    // two lambdas of the same type still compiles but wires the wrong buttons.
    EditorPanel(
        editorState.value,
        { editorState.value = editorState.value.copy(shapeType = nextShape(it)) },
        { UndoRedoAction(editorView, 0).invoke() },
        { UndoRedoAction(editorView, 1).invoke() },
        {
            editorState.value = editorState.value.copy(size = it)
            // The size change also turns on showOverlay so the new brush is shown; nothing here
            // turns it off again.
            showOverlay.value = true
        },
        {
            editorState.value = editorState.value.copy(brushColor = it)
            showOverlay.value = true
        },
        { editorState.value = editorState.value.copy(eraserActive = false) },
        {
            // Only a toggle that turns the preview on starts a render; turning it off just hides
            // the picture.
            showResult.value = !showResult.value
            if (showResult.value) scope.launch { SaveEditedImageJob(editorView, resultBitmap, aspectRatio).save() }
        },
        { editorState.value = editorState.value.copy(eraserActive = !editorState.value.eraserActive) },
        { editorState.value = editorState.value.copy(showAddTextView = !editorState.value.showAddTextView) },
        { viewModel.back() },
        {
            scope.launch {
                // The save keeps the added views on the canvas and writes without transparency.
                val settings = SaveSettings.Builder().setClearViewsEnabled(false).setTransparencyEnabled(false).build()
                // If no bitmap comes back, the coroutine ends quietly: nothing is selected and the
                // editor stays open.
                val bitmap: Bitmap = saveBitmap(editorView.editor, settings) ?: return@launch
                // The bitmap has no file behind it, so it is paired with Uri.EMPTY; the new
                // selection keeps the original image type.
                viewModel.selectImage(ImageSelection(BitmapSource(bitmap, Uri.EMPTY), selection.imageType))
                // The editor is left only after the new image has been handed to the view model.
                viewModel.back()
            }
        },
    )
}

/** The shape after [shape], the brush after the last. */
private fun nextShape(shape: ShapeType): ShapeType = when (shape) {
    // Each tap moves the shape through the cycle Brush, Line, Oval, Rectangle, Arrow and back to
    // Brush.
    ShapeType.Brush -> ShapeType.Line
    ShapeType.Line -> ShapeType.Oval
    ShapeType.Oval -> ShapeType.Rectangle
    // A new Arrow is made each time, and the `is` check below matches any Arrow instance.
    ShapeType.Rectangle -> ShapeType.Arrow()
    is ShapeType.Arrow -> ShapeType.Brush
}

/**
 * A button announced as "Shape" to accessibility services, showing whatever icon the caller
 * passes.
 */
@Composable
fun ShapeIconButton(onClick: () -> Unit, content: @Composable () -> Unit) {
    IconButton(onClick, Modifier.semantics { contentDescription = "Shape" }, content = content)
}

/**
 * The undo button; a tap calls onUndo.
 */
@Composable
fun UndoRedoBar(onUndo: () -> Unit) {
    IconButton(onUndo) { Icon(Icons.AutoMirrored.Filled.Undo, "Undo") }
}

/**
 * The redo button; a tap calls onRedo.
 */
@Composable
fun AddTextButton(onRedo: () -> Unit) {
    IconButton(onRedo) { Icon(Icons.AutoMirrored.Filled.Redo, "Redo") }
}

/** The brush size, from 1 to 500 pixels on a logarithmic scale. */
@Composable
fun LogScaleSlider(modifier: Modifier, value: Float, onValueChange: (Float) -> Unit) {
    // The slider works on ln of the size, so value must be above zero. Its ends are 0 for 1px and
    // ln 500 (about 6.21) for 500px, and the midpoint 3.11 gives about 22px, which leaves most of
    // the travel for small brushes.
    Slider(ln(value), { onValueChange(exp(it)) }, modifier, valueRange = 0f..ln(500f))
}

/** The brush colour, picked by its hue. */
@Composable
fun ColorSlider(modifier: Modifier, color: Color, onColorChange: (Color) -> Unit) {
    // Only the hue is read from the colour; saturation and brightness are ignored.
    val hsv = FloatArray(3).also { android.graphics.Color.colorToHSV(color.toArgb(), it) }
    // Every picked colour has full saturation and brightness, so hue 120 gives pure green and a
    // grey brush turns vivid once it is moved.
    Slider(hsv[0], { onColorChange(Color.hsv(it, 1f, 1f)) }, modifier, valueRange = 0f..359f)
}

/** The brush, in its colour: a tap draws with it again after the eraser. */
@Composable
fun BrushDrawingColorOptionView(color: Color, onBrushDrawingColorOptionViewClick: () -> Unit) {
    IconButton(onBrushDrawingColorOptionViewClick) {
        // The brush swatch is a 24dp circle in the current colour.
        Box(Modifier.size(24.dp).background(color, CircleShape).semantics { contentDescription = "Brush" })
    }
}

/** Shows or hides the picture as it will be saved. */
@Composable
fun EraserControls(onClick: () -> Unit) {
    IconButton(onClick) { Icon(Icons.Filled.Visibility, "Preview") }
}

/** The eraser, on while [eraserActive]. */
@Composable
fun ActionButton(eraserActive: Boolean, onClick: () -> Unit) {
    // The checked state comes from eraserActive, and the new checked value is ignored; the
    // caller's onClick flips the flag.
    IconToggleButton(eraserActive, { onClick() }) { Icon(Icons.Filled.AutoFixNormal, "Eraser") }
}

/** Shows or hides the text field. */
@Composable
fun BackButton(onClick: () -> Unit) {
    IconButton(onClick) { Icon(Icons.Filled.TextFields, "Text") }
}

/** Leaves the editor without saving. */
@Composable
fun PrimaryButton(onClick: () -> Unit) {
    IconButton(onClick) { Icon(Icons.Filled.Close, "Close") }
}

/** Saves the drawing and hands it back to the prompt. */
@Composable
fun saveButton(onClick: () -> Unit) {
    IconButton(onClick) { Icon(Icons.Filled.Done, "Save") }
}
