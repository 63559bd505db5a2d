/*
 * Builds the Compose screen for an image editor that wraps a PhotoEditorView from the photoeditor
 * library. PhotoEditorScreen reads the view state, image selection and current prompt from the
 * view model's state holder and keeps the editor state, overlay flag and result flag in remembered
 * state. It passes these as slots to PhotoEditorContent, which picks a portrait column or a
 * landscape overlay layout. Edits flow one way: controls replace editorState, and a LaunchedEffect
 * keyed on its value calls shapeSync. The editor view is built once while the screen stays
 * composed, and its source is reloaded whenever the prompt or selection changes.
 */
package app.ui.compose

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.core.ImageSelectionPreset
import com.telvorix.alledor.domain.logic.ImageSelection
import com.telvorix.alledor.domain.model.ImageEditorState
import com.telvorix.alledor.domain.model.Prompt
import ja.burhanrashid52.photoeditor.PhotoEditor
import ja.burhanrashid52.photoeditor.PhotoEditorView
import ja.burhanrashid52.photoeditor.SaveSettings
import ja.burhanrashid52.photoeditor.shape.ShapeType

val ZeroValue = 0
/**
 * Brush color for mask mode: black at 70% opacity, so painted strokes stay partly see-through over
 * the source image.
 */
val translucentColor = Color.Black.copy(alpha = 0.7f)

/**
 * Toolbar with shape, size, color and action controls for the image editor.
 */
@Composable
fun EditorPanel(
    state: ImageEditorState,
    onShapeTypeToggle: (ShapeType) -> Unit,
    toggleUndoBar: () -> Unit,
    addText: () -> Unit,
    updateSize: (Float) -> Unit,
    onColorPickerClick: (Color) -> Unit,
    addBrush: () -> Unit,
    onEraserActive: () -> Unit,
    onClearClick: () -> Unit,
    onBackClick: () -> Unit,
    onSaveClick: () -> Unit,
    addBackgroundImage: () -> Unit
) {
    // Three rows are stacked: the shape button with the undo and text buttons, then the size and
    // color sliders, then the tool and action buttons, with 32 dp of space below.
    Column {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // Both inner rows have weight 1f, so the shape button and the undo/text group each get
            // half the width and are centered in it.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Center
            ) {
                // The callback receives the current shape type, so choosing the next shape is up
                // to the caller.
                ShapeButton(state.shapeType) { onShapeTypeToggle(state.shapeType) }
            }
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Center
            ) {
                UndoRedoBar(toggleUndoBar)
                Spacer(modifier = Modifier.width(16.dp))
                AddTextButton(addText)
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            Spacer(modifier = Modifier.width(16.dp))
            // In mask mode the color slider is absent, so this slider's weight 1f lets it fill all
            // the space between the outer 16 dp spacers.
            LogScaleSlider(Modifier.weight(1f), state.size, updateSize)
            // Together with the brush controls below, hiding this slider leaves the panel no way
            // to change the mask brush color set at start.
            if (!state.maskMode) {
                Spacer(modifier = Modifier.width(16.dp))
                ColorSlider(Modifier.weight(1f), state.brushColor, onColorPickerClick)
            }
            Spacer(modifier = Modifier.width(16.dp))
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // Brush color and brush tools are hidden while editing a mask
            if (!state.maskMode) {
                BrushDrawingColorOptionView(
                    color = state.brushColor,
                    onBrushDrawingColorOptionViewClick = addBrush
                )

                EraserControls(onEraserActive)
            }

            // The clear, back, save and background-image buttons are shown in both modes, unlike
            // the brush and eraser controls above.
            ActionButton(state.eraserActive, onClearClick)

            BackButton(onBackClick)

            PrimaryButton(onSaveClick)

            saveButton(addBackgroundImage)
        }
        Spacer(modifier = Modifier.height(32.dp))
    }
}

/**
 * Landscape layout: the content fills the screen and the controls float over it.
 */
@Composable
fun ControlsRow(
    content: @Composable () -> Unit,
    firstControlsExpanding: Boolean,
    firstControlsContent: @Composable () -> Unit,
    secondaryControlsExpanding: Boolean,
    secondaryControlsContent: @Composable () -> Unit,
    currentRotation: Boolean,
    thirdControlsContent: @Composable () -> Unit,
    showScope: @Composable () -> Unit
) {
    // The flag lives in this composable, so switching to ControlsColumn, which sits in another
    // branch of PhotoEditorContent, drops it. Landscape starts with the controls collapsed.
    var controlsExpanded by remember { mutableStateOf(false) }
    Box(modifier = Modifier.fillMaxSize()) {
        content()
        // Example: collapsed controls take 25% of the width at the bottom end, and expanded ones
        // take 50% at the bottom center.
        val contentWeight = when (controlsExpanded) {
            true -> 0.5f
            false -> 0.25f
        }
        val controlsAlignment = if (controlsExpanded) Alignment.BottomCenter else Alignment.BottomEnd
        // Modifier order matters here: the circle background covers the whole width fraction, and
        // the padding after it only insets the menu inside that background.
        Column(
            modifier = Modifier
                .fillMaxWidth(contentWeight)
                .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.7f), CircleShape)
                .padding(start = 8.dp, top = 8.dp, end = 8.dp)
                .align(controlsAlignment)
        ) {
            // The menu item's checked state drives controlsExpanded, and its content slot renders
            // showScope. The resource id and label are passed as given.
            MenuItem(
                2131231341,
                "Controls",
                checked = controlsExpanded,
                onStateChange = { controlsExpanded = it }
            ) {
                showScope()
            }
        }

        // These boxes are drawn after content in the same Box, so each overlay appears above the
        // editor. The first overlay is centered.
        if (firstControlsExpanding) {
            Box(modifier = Modifier.align(Alignment.Center)) {
                firstControlsContent()
            }
        }
        // In landscape the secondary panel is half the width, against 95% in ControlsColumn.
        if (secondaryControlsExpanding) {
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .align(Alignment.TopCenter)
                    .padding(8.dp)
                    .background(
                        MaterialTheme.colorScheme.background.copy(alpha = 0.75f),
                        MaterialTheme.shapes.medium
                    )
            ) {
                secondaryControlsContent()
            }
        }
        // currentRotation is only a visibility flag that carries thirdControlsExpanding. Both this
        // panel and the secondary one align TopCenter, so when both show, this later one is drawn
        // over it.
        if (currentRotation) {
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.95f)
                    .align(Alignment.TopCenter)
                    .padding(8.dp)
                    .background(
                        MaterialTheme.colorScheme.background.copy(alpha = 0.75f),
                        MaterialTheme.shapes.medium
                    ),
                contentAlignment = Alignment.Center
            ) {
                thirdControlsContent()
            }
        }
    }
}

/**
 * Portrait layout: the content takes the remaining height and the controls sit below it.
 */
@Composable
fun ControlsColumn(
    content: @Composable () -> Unit,
    firstControlsExpanding: Boolean,
    firstControlsContent: @Composable () -> Unit,
    secondaryControlsExpanding: Boolean,
    secondaryControlsContent: @Composable () -> Unit,
    currentRotation: Boolean,
    thirdControlsContent: @Composable () -> Unit,
    showScope: @Composable () -> Unit
) {
    // Portrait starts with the menu checked, the opposite of ControlsRow. Each layout keeps its
    // own flag, so a layout switch resets it.
    var controlsExpanded by remember { mutableStateOf(true) }
    Column {
        Spacer(modifier = Modifier.height(8.dp))
        // weight(1f) gives the content and its overlays all the height left after the two 8 dp
        // spacers and the controls box.
        Box(modifier = Modifier.weight(1f)) {
            content()
            if (firstControlsExpanding) {
                Box(modifier = Modifier.align(Alignment.Center)) {
                    firstControlsContent()
                }
            }
            if (secondaryControlsExpanding) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.95f)
                        .align(Alignment.TopCenter)
                        .padding(8.dp)
                        .background(
                            MaterialTheme.colorScheme.background.copy(alpha = 0.75f),
                            MaterialTheme.shapes.medium
                        )
                ) {
                    secondaryControlsContent()
                }
            }
            if (currentRotation) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.95f)
                        .align(Alignment.TopCenter)
                        .padding(8.dp)
                        .background(
                            MaterialTheme.colorScheme.background.copy(alpha = 0.75f),
                            MaterialTheme.shapes.medium
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    thirdControlsContent()
                }
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // Unlike ControlsRow, this box has no width fraction or alignment, so it sits below the
        // content at its natural width, on the Column's start edge.
        Box(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.7f), CircleShape)
                .padding(start = 8.dp, top = 8.dp, end = 8.dp)
        ) {
            // This is the same menu item as in landscape, with 16 dp horizontal padding and
            // checked state and callback passed by position.
            MenuItem(
                2131231341,
                "Controls",
                Modifier.padding(horizontal = 16.dp),
                controlsExpanded,
                { controlsExpanded = it }
            ) {
                showScope()
            }
        }
    }
}

/**
 * Displays the photo editor content in the layout chosen by the view state.
 */
@Composable
fun PhotoEditorContent(
    photoEditorViewState: PhotoEditorViewState,
    content: @Composable () -> Unit,
    firstControlsContent: @Composable () -> Unit,
    thirdControlsExpanding: Boolean,
    firstControlsExpanding: Boolean,
    secondaryControlsExpanding: Boolean,
    secondaryControlsContent: @Composable () -> Unit,
    thirdControlsContent: @Composable () -> Unit,
    showScope: @Composable () -> Unit
) {

    // Only DefaultOnboardingLayout gets the column layout. Every other layout value falls through
    // to ControlsRow.
    when (photoEditorViewState.layout) {
        DefaultOnboardingLayout -> {
            ControlsColumn(
                content = content,
                firstControlsExpanding = firstControlsExpanding,
                firstControlsContent = firstControlsContent,
                secondaryControlsExpanding = secondaryControlsExpanding,
                secondaryControlsContent = secondaryControlsContent,
                currentRotation = thirdControlsExpanding,
                thirdControlsContent = thirdControlsContent,
                showScope = showScope
            )
        }

        else -> {
            ControlsRow(
                content = content,
                firstControlsExpanding = firstControlsExpanding,
                firstControlsContent = firstControlsContent,
                secondaryControlsExpanding = secondaryControlsExpanding,
                secondaryControlsContent = secondaryControlsContent,
                currentRotation = thirdControlsExpanding,
                thirdControlsContent = thirdControlsContent,
                showScope = showScope
            )
        }
    }
}

@Composable
fun PhotoEditorScreen(viewModel: BaseViewModels) {
    val context = LocalContext.current
    val uiState = viewModel.stateHolder
    // viewState, selection and prompt are each mapped out of the same state holder with
    // collectMappedWithLifecycle.
    val viewState = uiState.collectMappedWithLifecycle { it.photoEditorViewState }
    // showResult shows the result panel and showOverlay the centered overlay. Both state objects
    // are passed to the child slots, which can flip them.
    val showResult = remember { mutableStateOf(false) }
    val showOverlay = remember { mutableStateOf(false) }
    val selection: ImageSelection = uiState.collectMappedWithLifecycle { it.imageSelection }
    // This is read outside remember because MaterialTheme.colorScheme is a composable read, which
    // the remember lambda does not allow.
    val defaultBrushColor = MaterialTheme.colorScheme.secondary
    // The initial editor state is picked once, from the selection seen on first composition. Later
    // selection changes do not reset it, because remember has no keys. For a mask, the
    // editor starts in mask mode with a translucent black brush of size 125. Otherwise it starts
    // with the theme's secondary color and the defaults of ImageEditorState.
    val editorState = remember {
        when (selection.imageType) {
            ImageSelectionPreset -> mutableStateOf(
                ImageEditorState(
                    brushColor = translucentColor,
                    size = 125f,
                    maskMode = true
                )
            )

            else -> mutableStateOf(
                ImageEditorState(
                    brushColor = defaultBrushColor
                )
            )
        }
    }
    val prompt: Prompt = uiState.collectMappedWithLifecycle { it.currentPrediction.prompt }
    // Seeded from the prompt on first composition only, so a new prompt does not reset it here.
    // ImageSourceLoader and several child slots receive this same state object.
    val aspectRatio = remember { mutableStateOf(prompt.aspectRatio) }
    // Starts null and is shared by the add-text, result and toolbar slots.
    val resultBitmap = remember { mutableStateOf<ImageBitmap?>(null) }
    val editorContext = LocalContext.current
    // Building the view inside remember keeps the Android view and its PhotoEditor across
    // recompositions. FIT_CENTER scales the source to fit inside the view without cropping.
    val editorView = remember {
        val view = PhotoEditorView(editorContext)
        val photoEditor = PhotoEditor.Builder(editorContext, view)
            .setPinchTextScalable(true)
            .setClipSourceImage(false)
            .build()
        view.source.scaleType = ImageView.ScaleType.FIT_CENTER
        PhotoEditorData(view, photoEditor)
    }

    // Reload the editor source whenever the prompt or the selected image changes
    LaunchedEffect(prompt, selection) {
        // The effect restarts when either key changes, which cancels the previous run before a new
        // loader starts.
        ImageSourceLoader(selection, prompt, editorView, context, aspectRatio).load()
    }

    // Push every change of the editor state into the photo editor
    LaunchedEffect(editorState.value) {
        // LaunchedEffect compares keys with equals, so it runs on first composition and again only
        // when a value unequal to the last one is set.
        shapeSync(editorView, editorState, showOverlay)
    }

    // The scope is tied to this screen's composition and handed to the toolbar, so coroutines it
    // launches outside composition are cancelled when the screen leaves.
    val scope = rememberCoroutineScope()

    // The flags choose the overlays: showOverlay shows the editor overlay, showAddTextView shows
    // the add-text panel, and showResult shows the result panel.
    PhotoEditorContent(
        photoEditorViewState = viewState,
        content = { EditorViewContent(editorView, aspectRatio) },
        firstControlsContent = { EditorOverlay(editorState) },
        thirdControlsExpanding = showResult.value,
        firstControlsExpanding = showOverlay.value,
        secondaryControlsExpanding = editorState.value.showAddTextView,
        secondaryControlsContent = {
            AddTextContent(viewState, editorView, editorState, showResult, resultBitmap)
        },
        thirdControlsContent = {
            EditorResultContent(editorState, resultBitmap, aspectRatio, showResult)
        },
        showScope = {
            EditorToolbarContent(
                editorView, scope, context, viewModel, selection, prompt,
                editorState, showOverlay, showResult, resultBitmap, aspectRatio
            )
        }
    )
}

/**
 * Renders the editor content to a bitmap, or returns null if saving fails.
 */
suspend fun saveBitmap(
    editor: PhotoEditor,
    settings: SaveSettings
): Bitmap? {
    // Null is the only failure signal, so callers get no detail about why saving failed.
    return try {
        editor.saveAsBitmap(settings)
    } catch (e: Exception) {
        null
    }
}
