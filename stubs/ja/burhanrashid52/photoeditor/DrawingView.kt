// Stand-in for the PhotoEditor library (com.burhanrashid52:photoeditor), which Maven Central does not serve:
// the drawing layer: each touch gesture becomes a brush stroke, a shape or an
// eraser stroke, kept in order so that undo and redo can take them off and put them back.
package ja.burhanrashid52.photoeditor

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Typeface
import android.view.MotionEvent
import android.view.View
import ja.burhanrashid52.photoeditor.shape.ArrowPointerLocation
import ja.burhanrashid52.photoeditor.shape.ShapeBuilder
import ja.burhanrashid52.photoeditor.shape.ShapeType
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

internal class DrawingView(context: Context) : View(context) {
    var drawing = false
    var eraser = false
    var eraserSize = 50f
    var shapeBuilder = ShapeBuilder()

    private val strokes = ArrayList<Stroke>()
    private val undone = ArrayList<Stroke>()
    private var current: Stroke? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!drawing) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                current = if (eraser) {
                    Stroke(ShapeType.Brush, 0, eraserSize, true, event.x, event.y)
                } else {
                    Stroke(shapeBuilder.shapeType, shapeBuilder.shapeColor, shapeBuilder.shapeSize, false, event.x, event.y)
                }
            }
            MotionEvent.ACTION_MOVE -> current?.moveTo(event.x, event.y)
            MotionEvent.ACTION_UP -> {
                current?.let {
                    it.moveTo(event.x, event.y)
                    strokes.add(it)
                    undone.clear()
                }
                current = null
            }
            MotionEvent.ACTION_CANCEL -> current = null
        }
        invalidate()
        return true
    }

    fun addText(text: String, typeface: Typeface?, color: Int) {
        // Here text is painted into the stroke list at the view's centre in a fixed 48-pixel size,
        // so it cannot be moved or pinch-scaled afterwards. In the PhotoEditor library, addText
        // instead adds a separate text view that the user can drag and scale.
        strokes.add(Stroke(ShapeType.Brush, color, 0f, false, width / 2f, height / 2f).also { it.text = text; it.paint.typeface = typeface })
        undone.clear()
        invalidate()
    }

    fun undo(): Boolean {
        if (strokes.isEmpty()) return false
        undone.add(strokes.removeAt(strokes.size - 1))
        invalidate()
        return true
    }

    fun redo(): Boolean {
        if (undone.isEmpty()) return false
        strokes.add(undone.removeAt(undone.size - 1))
        invalidate()
        return true
    }

    override fun onDraw(canvas: Canvas) {
        // The layer lets eraser strokes clear earlier strokes without touching the source image below.
        val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        strokes.forEach { it.draw(canvas) }
        current?.draw(canvas)
        canvas.restoreToCount(layer)
    }

    private class Stroke(
        val type: ShapeType,
        color: Int,
        size: Float,
        erase: Boolean,
        val startX: Float,
        val startY: Float,
    ) {
        val path = Path().apply { moveTo(startX, startY) }
        var endX = startX
        var endY = startY
        var text: String? = null
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = size
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            this.color = color
            if (erase) xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }

        fun moveTo(x: Float, y: Float) {
            path.quadTo(endX, endY, (x + endX) / 2, (y + endY) / 2)
            endX = x
            endY = y
        }

        fun draw(canvas: Canvas) {
            text?.let {
                paint.style = Paint.Style.FILL
                paint.textSize = 48f
                paint.textAlign = Paint.Align.CENTER
                canvas.drawText(it, startX, startY, paint)
                return
            }
            when (type) {
                ShapeType.Brush -> canvas.drawPath(path, paint)
                ShapeType.Line -> canvas.drawLine(startX, startY, endX, endY, paint)
                ShapeType.Oval -> canvas.drawOval(bounds(), paint)
                ShapeType.Rectangle -> canvas.drawRect(bounds(), paint)
                is ShapeType.Arrow -> {
                    canvas.drawLine(startX, startY, endX, endY, paint)
                    if (type.pointerLocation != ArrowPointerLocation.START) arrowHead(canvas, startX, startY, endX, endY)
                    if (type.pointerLocation != ArrowPointerLocation.END) arrowHead(canvas, endX, endY, startX, startY)
                }
            }
        }

        private fun bounds() = RectF(minOf(startX, endX), minOf(startY, endY), maxOf(startX, endX), maxOf(startY, endY))

        // Two strokes from the tip (toX, toY), each 30 degrees off the line back towards (fromX, fromY).
        private fun arrowHead(canvas: Canvas, fromX: Float, fromY: Float, toX: Float, toY: Float) {
            val angle = atan2((toY - fromY).toDouble(), (toX - fromX).toDouble())
            val length = 3 * paint.strokeWidth + 20
            for (side in listOf(-1, 1)) {
                val a = angle + Math.PI + side * Math.PI / 6
                canvas.drawLine(toX, toY, toX + (length * cos(a)).toFloat(), toY + (length * sin(a)).toFloat(), paint)
            }
        }
    }
}
