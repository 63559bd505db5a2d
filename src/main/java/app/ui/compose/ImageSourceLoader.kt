/*
 * Fills the editor's source image view when the selection is a drawing. An init image or a URL is
 * fetched with Coil into the view, and any other base image becomes a blank white bitmap of the
 * prompt's size. Selections that are not drawings leave the view untouched. The init image path
 * also crops to the current aspect ratio through AspectRatioTransformation, which cuts a centred
 * window from the decoded bitmap.
 */
package app.ui.compose

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.compose.runtime.MutableState

import com.telvorix.alledor.domain.logic.ImageSelection
import com.telvorix.alledor.domain.model.Prompt

import app.viewmodel.Drawing
import app.viewmodel.DefaultDrawing
import app.viewmodel.UrlEvent
import androidx.compose.ui.graphics.toArgb
import coil3.ImageLoader
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.request.allowRgb565
import coil3.request.transformations
import coil3.target.ImageViewTarget
import coil3.transform.Transformation
import androidx.compose.ui.graphics.Color

class ImageSourceLoader(
    private val selection: ImageSelection,
    private val prompt: Prompt,
    private val holder: PhotoEditorData,
    private val context: Context,
    private val aspectRatio: MutableState<Float>,
) {
    suspend fun load() {
        val imageSource = selection.imageSource
        if (imageSource is Drawing) {
            when (val baseImage = imageSource.baseImage) {
                DefaultDrawing -> {
                    // With the default drawing and an empty init_image nothing is loaded, so the
                    // view keeps whatever it already showed.
                    if (prompt.init_image.isNotEmpty()) {
                        val source: ImageView = holder.editorView.source
                        val loaderBuilder = ImageLoader.Builder(context)
                        // A new loader is built on every call, and RGB_565 is allowed for images
                        // that need no alpha channel.
                        loaderBuilder.allowRgb565(true)
                        val imageLoader = loaderBuilder.build()
                        val requestBuilder = ImageRequest.Builder(source.context)
                        requestBuilder.data(prompt.init_image)
                        requestBuilder.target(ImageViewTarget(source))
                        // The aspect ratio is read once, when the request is built, so later changes
                        // do not affect this load.
                        requestBuilder.transformations(
                            arrayOf<Transformation>(
                                AspectRatioTransformation(aspectRatio.value)
                            ).toList()
                        )
                        // Hardware bitmaps are turned off so the result stays in ordinary memory,
                        // where its pixels can be read.
                        requestBuilder.allowHardware(false)
                        imageLoader.enqueue(requestBuilder.build())
                    }
                }

                is UrlEvent -> {
                    val source: ImageView = holder.editorView.source
                    val loaderBuilder = ImageLoader.Builder(context)
                    loaderBuilder.allowRgb565(true)
                    val imageLoader = loaderBuilder.build()
                    val requestBuilder = ImageRequest.Builder(source.context)
                    // Unlike the init image path, the URL image is shown uncropped.
                    requestBuilder.data(baseImage.url)
                    requestBuilder.target(ImageViewTarget(source))
                    requestBuilder.allowHardware(false)
                    imageLoader.enqueue(requestBuilder.build())
                }

                else -> {
                    val width = prompt.width.toInt()
                    val height = prompt.height.toInt()
                    // RGB_565 has no alpha, which suits a canvas filled with opaque white. Prompt
                    // sizes are truncated to whole pixels and must be positive, or createBitmap
                    // throws.
                    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
                    bitmap.eraseColor(Color.White.toArgb())
                    holder.editorView.source.setImageBitmap(bitmap)
                }
            }
        }
    }
}

/** Cuts the middle of the loaded image to [aspectRatio] (width over height), the editor's shape. */
class AspectRatioTransformation(private val aspectRatio: Float) : Transformation() {
    override val cacheKey: String = "AspectRatioTransformation-$aspectRatio"

    override suspend fun transform(input: Bitmap, size: coil3.size.Size): Bitmap {
        // Example: a 1000x500 input with ratio 1.0 gives width min(1000, 500)=500 and height
        // min(500, 1000)=500, cropped from x=250, y=0. coerceAtLeast keeps each side at least one
        // pixel.
        val width = minOf(input.width, (input.height * aspectRatio).toInt()).coerceAtLeast(1)
        val height = minOf(input.height, (input.width / aspectRatio).toInt()).coerceAtLeast(1)
        return Bitmap.createBitmap(input, (input.width - width) / 2, (input.height - height) / 2, width, height)
    }
}
