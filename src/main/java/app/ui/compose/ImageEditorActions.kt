/*
 * Bundles editor callbacks into one no-argument action: six untyped slots hold the captured values
 * and a case number decides how they are cast and used. The two secondary constructors fix cases 3
 * and 2 and place their arguments in the slot order those cases read; cases 0 and 1 are reached
 * only through the primary constructor.
 */
package app.ui.compose

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.core.AppCoroutineDefaults
import app.alledor.core.ImageTypeHolder
import com.telvorix.alledor.domain.logic.ImageSelection
import com.telvorix.alledor.domain.model.ImageEditorState
import com.telvorix.alledor.domain.model.Prompt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ImageEditorActions(
    private val primary: Any?,
    private val first: Any?,
    private val second: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
    private val quaternary: Any?,
    private val caseId: Int,
) : Function0<Unit> {

    /**
     * The arguments are reordered so each value lands in the slot the last branch casts it from.
     */
    constructor(
        resetTransform: (String) -> Unit,
        promptHandler: SoftwareKeyboardController?,
        onDismiss: FocusManager,
        firstTime: State<Boolean>,
        promptText: MutableState<String>,
        enablePrompt: MutableState<Boolean>,
    ) : this(resetTransform, promptText, enablePrompt, promptHandler, onDismiss, firstTime, 3)

    /**
     * Same reordering for case 2: saveJob goes to second, isEditing to secondary, imageState to
     * tertiary and editorData to quaternary.
     */
    constructor(
        coroutineScope: CoroutineScope,
        showTextBar: MutableState<Boolean>,
        editorData: PhotoEditorData,
        saveJob: MutableState<Boolean>,
        isEditing: MutableState<Boolean>,
        imageState: MutableState<ImageEditorState>,
    ) : this(coroutineScope, showTextBar, saveJob, isEditing, imageState, editorData, 2)

    override fun invoke() {

        when (caseId) {
            0 -> run {
                val onAddText = primary as (AddTextData) -> Unit
                val textFieldValue = first as MutableState<String>
                val isItalic = second as MutableState<Boolean>
                val isOutlined = secondary as MutableState<Boolean>
                val isBackgroundBlack = tertiary as MutableState<Boolean>
                val selectedFont = quaternary as MutableState<Typeface>
                // Pads the entered text with one space on each side, so "hi" becomes " hi " and an
                // empty field becomes two spaces.
                val spaceDelimitedText = " ${textFieldValue.value} "
                onAddText(
                    AddTextData(
                        text = spaceDelimitedText,
                        typeface = selectedFont.value,
                        isItalic = isItalic.value,
                        isOutlined = isOutlined.value,
                        isBackgroundBlack = isBackgroundBlack.value
                    )
                )
            }

            1 -> run {
                val imageSelection = primary as ImageSelection
                val prompt = first as Prompt
                val editorData = second as PhotoEditorData
                val coroutineScope = secondary as CoroutineScope
                val predictionHandler = tertiary as PredictionHandler
                val context = quaternary as Context
                // Only when the selection's type equals the shared holder value is the source
                // image replaced by a black RGB_565 bitmap sized from the prompt; createBitmap
                // rejects a width or height of zero or less.
                if (imageSelection.imageType == ImageTypeHolder.value) {
                    val width = prompt.width.toInt()
                    val height = prompt.height.toInt()
                    val color = Color.Black
                    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565).apply {
                        eraseColor(color.toArgb())
                    }
                    editorData.editorView.source.setImageBitmap(bitmap)
                }
                // The save is launched for every selection, after any replacement above has
                // already been applied on the calling thread.
                coroutineScope.launch(AppCoroutineDefaults.context) {
                    saveBitmap(editorData, predictionHandler, context, imageSelection)
                }
            }

            2 -> run {
                val coroutineScope = primary as CoroutineScope
                val showTextBar = first as MutableState<Boolean>
                val editorData = quaternary as PhotoEditorData
                val saveJob = second as MutableState<Boolean>
                val isEditing = secondary as MutableState<Boolean>
                val imageState = tertiary as MutableState<ImageEditorState>

                // Toggling first means the save starts only when the bar goes from hidden to
                // shown.
                showTextBar.value = !showTextBar.value
                if (showTextBar.value) {
                    coroutineScope.launch(AppCoroutineDefaults.context) {
                        saveBitmap(editorData, saveJob, isEditing)
                    }
                }
                // The save request flag is cleared on every toggle, right away rather than when
                // the coroutine finishes.
                imageState.value = imageState.value.copy(saveBitmap = false)
            }

            else -> run {
                val resetTransform = primary as (String) -> Unit
                val promptHandler = secondary as SoftwareKeyboardController?
                val onDismiss = tertiary as FocusManager
                val firstTime = quaternary as State<Boolean>
                val promptText = first as MutableState<String>
                val enablePrompt = second as MutableState<Boolean>

                // Nothing happens while firstTime is true; otherwise the transform is reset with
                // the current prompt text, and the keyboard and focus are dropped only if the
                // prompt was enabled.
                if (firstTime.value.not()) {
                    resetTransform(promptText.value)
                    if (enablePrompt.value) {
                        // A null keyboard controller is skipped; clearFocus(true) forces focus off
                        // even if the focused element would keep it.
                        promptHandler?.hide()
                        onDismiss.clearFocus(true)
                    }
                }
            }
        }
    }
}
