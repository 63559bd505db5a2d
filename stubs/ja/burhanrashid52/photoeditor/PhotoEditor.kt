// Stand-in for the PhotoEditor library (com.burhanrashid52:photoeditor), which Maven Central does not serve:
// drawing on a PhotoEditorView with brush, shapes, text and eraser, undo and redo, and
// saving what the view shows to a Bitmap.
package ja.burhanrashid52.photoeditor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.graphics.Typeface
import android.view.View
import ja.burhanrashid52.photoeditor.shape.ShapeBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

class PhotoEditor private constructor(
    private val photoEditorView: PhotoEditorView,
    private val pinchTextScalable: Boolean,
    private val clipSourceImage: Boolean,
) {
    private val drawingView = photoEditorView.drawingView

    fun setShape(shapeBuilder: ShapeBuilder) {
        drawingView.shapeBuilder = shapeBuilder
    }

    fun setBrushEraserSize(brushEraserSize: Float) {
        drawingView.eraserSize = brushEraserSize
    }

    /** Touches now erase earlier strokes. */
    fun brushEraser() {
        drawingView.drawing = true
        drawingView.eraser = true
    }

    /** Touches now draw the current shape (true), or are ignored (false). */
    fun setBrushDrawingMode(brushDrawingMode: Boolean) {
        drawingView.drawing = brushDrawingMode
        drawingView.eraser = false
    }

    /** Writes [text] in the middle of the view, in the given typeface and colour; undo takes it off. */
    fun addText(textTypeface: Typeface?, text: String, colorCodeTextView: Int) {
        // The text is painted into the drawing layer here, so it can't be moved or edited later,
        // unlike PhotoEditor, which adds text as a view over the image.
        drawingView.addText(text, textTypeface, colorCodeTextView)
    }

    fun undo(): Boolean = drawingView.undo()

    fun redo(): Boolean = drawingView.redo()

    /**
     * Draws the view (source image and drawings) into a new Bitmap on the main thread. A view not laid out
     * yet is laid out at the source image's size first; with clipSourceImage only the image's area is kept,
     * and without transparency the picture is laid on white.
     */
    suspend fun saveAsBitmap(saveSettings: SaveSettings): Bitmap = withContext(Dispatchers.Main) {
        val view = photoEditorView
        if (view.width == 0 || view.height == 0) {
            val drawable = view.source.drawable ?: throw IllegalStateException("Nothing to save: no source image")
            val width = View.MeasureSpec.makeMeasureSpec(drawable.intrinsicWidth, View.MeasureSpec.EXACTLY)
            val height = View.MeasureSpec.makeMeasureSpec(drawable.intrinsicHeight, View.MeasureSpec.EXACTLY)
            view.measure(width, height)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        var bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        if (!saveSettings.isTransparencyEnabled) canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        if (clipSourceImage) {
            imageBounds()?.let { bounds ->
                val left = bounds.left.roundToInt().coerceIn(0, bitmap.width - 1)
                val top = bounds.top.roundToInt().coerceIn(0, bitmap.height - 1)
                val right = bounds.right.roundToInt().coerceIn(left + 1, bitmap.width)
                val bottom = bounds.bottom.roundToInt().coerceIn(top + 1, bitmap.height)
                bitmap = Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top)
            }
        }
        bitmap
    }

    // Where the source image is drawn inside the view, or null when there is no image.
    private fun imageBounds(): RectF? {
        val source = photoEditorView.source
        val drawable = source.drawable ?: return null
        val bounds = RectF(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        source.imageMatrix.mapRect(bounds)
        bounds.offset((source.left + source.paddingLeft).toFloat(), (source.top + source.paddingTop).toFloat())
        return bounds
    }

    class Builder(private val context: Context, private val photoEditorView: PhotoEditorView) {
        private var pinchTextScalable = true
        private var clipSourceImage = false

        /**
         * This flag is stored but never read here, unlike PhotoEditor, where it decides whether a
         * pinch resizes added text.
         */
        fun setPinchTextScalable(pinchTextScalable: Boolean): Builder = apply { this.pinchTextScalable = pinchTextScalable }

        fun setClipSourceImage(clipSourceImage: Boolean): Builder = apply { this.clipSourceImage = clipSourceImage }

        fun build(): PhotoEditor = PhotoEditor(photoEditorView, pinchTextScalable, clipSourceImage)
    }
}
