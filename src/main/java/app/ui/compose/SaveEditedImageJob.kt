/*
 * Saves the photo editor's current content to a bitmap and publishes it to Compose state, together
 * with its width-to-height ratio, so observers can redraw the image at the right proportions.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import ja.burhanrashid52.photoeditor.SaveSettings

class SaveEditedImageJob(
    val editorHolder: PhotoEditorData,
    val bitmapState: MutableState<ImageBitmap?>,
    val aspectRatioState: MutableState<Float>
) {
    suspend fun save(){
        val settings = SaveSettings.Builder()
            .setClearViewsEnabled(false)
            .setTransparencyEnabled(false)
            .build()
        val editor = editorHolder.editor

        saveBitmap(editor, settings)?.let { saved ->
            val wrapped = saved.asImageBitmap()
            bitmapState.value = wrapped
            // A 1080x1920 result gives 0.5625. When saveBitmap returns null, neither state
            // changes.
            aspectRatioState.value = saved.width.toFloat() / saved.height.toFloat()
        }
    }

}
