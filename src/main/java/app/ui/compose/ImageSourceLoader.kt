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
                        val loaderBuilder = D3.n_2(context)
                        (loaderBuilder.d as H3.j_2).a(X3.j_2.g, true)
                        val imageLoader = loaderBuilder.d()
                        val requestBuilder = X3.e_2(source.context)
                        requestBuilder.c = prompt.init_image
                        requestBuilder.d = b4.a_2(source)
                        // The strength is read once, when the request is built, so later changes
                        // do not affect this load.
                        X3.i_2.a(
                            requestBuilder,
                            arrayOf<c4.a_2>(
                                StrengthTransformation(strength.value)
                            ).toList()
                        )
                        // Both image kinds set the same option to false on the request before it
                        // is sent.
                        requestBuilder.b().a(X3.j_2.f, false)
                        imageLoader.a(requestBuilder.a())
                    }
                }

                is URL -> {
                    val source: ImageView = holder.editor.source
                    val loaderBuilder = D3.n_2(context)
                    (loaderBuilder.d as H3.j_2).a(X3.j_2.g, true)
                    val imageLoader = loaderBuilder.d()
                    val requestBuilder = X3.e_2(source.context)
                    requestBuilder.c = baseImage.url
                    requestBuilder.d = b4.a_2(source)
                    requestBuilder.b().a(X3.j_2.f, false)
                    imageLoader.a(requestBuilder.a())
                }

                is Blank -> {
                    // Width and height are truncated to Int; a zero or negative value makes
                    // createBitmap throw.
                    val width = prompt.width.toInt()
                    val height = prompt.height.toInt()
                    // RGB_565 holds no alpha, so the blank canvas is fully opaque.
                    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
                    bitmap.eraseColor(B0.X_2.E(B0.x_2.e))
                    holder.editor.source.setImageBitmap(bitmap)
                }
            }
        }
    }
}
