/*
 * Suspend body that saves the PhotoEditor held by editorHolder to a Bitmap with default
 * SaveSettings, then passes that bitmap and the context to processBitmap with two callbacks bound
 * to the screen model.
 */
package app.ui.compose

import android.content.Context
import android.graphics.Bitmap
import com.telvorix.alledor.domain.logic.ImageSelection
import ja.burhanrashid52.photoeditor.PhotoEditor
import ja.burhanrashid52.photoeditor.SaveSettings
import kotlinx.coroutines.CoroutineScope

class SaveBitmapCoroutine(
    val editorHolder: PhotoEditorHolder,
    val editorState: ScreenModel,
    val context: Context,
    val imageSelection: ImageSelection,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val editor: PhotoEditor = editorHolder.photoEditor
        // If saving yields null, nothing further runs and neither callback is made.
        val bitmap = PhotoEditorSaving.saveAsBitmap(
            editor,
            SaveSettings.Builder().build(),
        ) as Bitmap?
        if (bitmap != null) {
            val model = editorState
            val onSaved = ModelLambdas(model, 6)
            val onSelection = SelectionLambdas(model, imageSelection, 0)
            EditorCanvasParts.processBitmap(bitmap, context, onSaved, onSelection)
        }
    }
}
