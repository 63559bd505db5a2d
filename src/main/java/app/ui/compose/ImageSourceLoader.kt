package app.ui.compose

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.compose.runtime.MutableState

import com.telvorix.alledor.domain.logic.ImageSelection
import com.telvorix.alledor.domain.model.Prompt

import imagesource.Blank
import app.viewmodel.Drawing
import imagesource.File
import imagesource.URL
import androidx.compose.ui.graphics.toArgb
import coil3.ImageLoader
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.request.transformations
import coil3.target.ImageViewTarget
import coil3.transform.Transformation
import androidx.compose.ui.graphics.Color

class ImageSourceLoader(
    private val selection: ImageSelection,
    private val prompt: Prompt,
    private val holder: PhotoEditorData,
    private val context: Context,
    private val strength: MutableState<Float>,
) {
    /**
     * Does nothing unless the image source is a Drawing.
     */
    suspend fun load() {
        val imageSource = selection.imageSource
        if (imageSource is Drawing) {
            when (val baseImage = imageSource.baseImage) {
                is File -> {
                    // An empty init_image skips loading and leaves the editor image as it was.
                    if (prompt.init_image.isNotEmpty()) {
                        val source: ImageView = holder.editor.source
                        val loaderBuilder = ImageLoader.Builder(context)
                        (loaderBuilder.extras as coil3.Extras.Builder).set(coil3.request.allowRgb565Key, true)
                        val imageLoader = loaderBuilder.build()
                        val requestBuilder = ImageRequest.Builder(source.context)
                        requestBuilder.data(prompt.init_image)
                        requestBuilder.target(ImageViewTarget(source))
                        // The strength is read once, when the request is built, so later changes
                        // do not affect this load.
                        requestBuilder.transformations(
                            arrayOf<Transformation>(
                                StrengthTransformation(strength.value)
                            ).toList()
                        )
                        // Both image kinds set the same option to false on the request before it
                        // is sent.
                        requestBuilder.allowHardware(false)
                        imageLoader.enqueue(requestBuilder.build())
                    }
                }

                is URL -> {
                    val source: ImageView = holder.editor.source
                    val loaderBuilder = ImageLoader.Builder(context)
                    (loaderBuilder.extras as coil3.Extras.Builder).set(coil3.request.allowRgb565Key, true)
                    val imageLoader = loaderBuilder.build()
                    val requestBuilder = ImageRequest.Builder(source.context)
                    requestBuilder.data(baseImage.url)
                    requestBuilder.target(ImageViewTarget(source))
                    requestBuilder.allowHardware(false)
                    imageLoader.enqueue(requestBuilder.build())
                }

                is Blank -> {
                    // Width and height are truncated to Int; a zero or negative value makes
                    // createBitmap throw.
                    val width = prompt.width.toInt()
                    val height = prompt.height.toInt()
                    // RGB_565 holds no alpha, so the blank canvas is fully opaque.
                    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
                    bitmap.eraseColor(Color.White.toArgb())
                    holder.editor.source.setImageBitmap(bitmap)
                }
            }
        }
    }
}
