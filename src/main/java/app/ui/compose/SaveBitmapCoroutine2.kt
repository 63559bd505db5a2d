/*
 * Renders the photo editor's current content to a bitmap and passes it to saveBitmap with two
 * callbacks bound to the prediction handler. When the selection's image type is MaskImageType,
 * pixels close in color to keyColor are first replaced in a new bitmap. After that, the handler is
 * cast to NavigationHost and navigates with AddPredictionEvent, even when saveAsBitmap returned
 * null. That cast requires the handler to also implement NavigationHost.
 */
package app.ui.compose

import android.content.Context
import android.graphics.Bitmap
import app.images.MaskImageType
import com.telvorix.alledor.domain.logic.ImageSelection
import ja.burhanrashid52.photoeditor.SaveSettings
import kotlin.math.abs

suspend fun saveBitmapCoroutine2(state: PhotoEditorData, editorHolder: PredictionHandler, selection: ImageSelection, context: Context) {
    val bitmap: Bitmap? = state.editor.saveAsBitmap(SaveSettings.Builder().build())
    if (bitmap != null) {
        val selectionCallback = SelectionCallback(editorHolder, selection, 1)
        val handlerCallback = HandlerCallback(editorHolder, 7)
        if (selection.imageType == MaskImageType) {
            val sourceColor = keyColor
            val targetColor = B0.x_2.e
            val width = bitmap.width
            val height = bitmap.height
            val size = width * height
            val pixels = IntArray(size)
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
            val sourceArgb: Int = B0.X_2.E(sourceColor)
            val targetArgb: Int = B0.X_2.E(targetColor)
            // Replace every pixel whose RGB channels are each within 100 of the source color.
            for (i in 0 until size) {
                val pixel = pixels[i]
                // Alpha is ignored and all three channels must pass; for example, a pixel red of
                // 200 against a source red of 120 differs by 80 and passes, but one channel off by
                // 101 rejects the pixel.
                if (abs((pixel shr 16 and 0xff) - (sourceArgb shr 16 and 0xff)) <= 100 &&
                    abs((pixel shr 8 and 0xff) - (sourceArgb shr 8 and 0xff)) <= 100 &&
                    abs((pixel and 0xff) - (sourceArgb and 0xff)) <= 100
                ) {
                    pixels[i] = targetArgb
                }
            }
            val config = bitmap.config
            // When the source bitmap reports no config, the copy falls back to RGB_565, which
            // keeps no alpha channel.
            val replaced = Bitmap.createBitmap(width, height, config ?: Bitmap.Config.RGB_565)
            replaced.setPixels(pixels, 0, width, 0, 0, width, height)
            saveBitmap(replaced, context, handlerCallback, selectionCallback)
        } else {
            saveBitmap(bitmap, context, handlerCallback, selectionCallback)
        }
    }
    (editorHolder as NavigationHost).navigate(AddPredictionEvent)
}
