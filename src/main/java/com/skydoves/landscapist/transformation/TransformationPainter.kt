/*
 * Draws imageBitmap scaled to cover the whole draw area and centered, cropping whichever side
 * overflows, while layout sees the wrapped painter's intrinsic size. Each draw builds a clamped
 * BitmapShader, positions it with a scale-and-translate matrix, and fills a rect with it inside a
 * saved layer. The paint comes from the shared paintPool and is reset and returned once the layer
 * is restored.
 */
package com.skydoves.landscapist.transformation

import androidx.compose.ui.graphics.painter.Painter

import android.graphics.BitmapShader
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader

import androidx.compose.ui.geometry.Size

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint as ComposePaint
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.toAndroidTileMode
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.Canvas

import androidx.compose.ui.graphics.drawscope.DrawScope

internal class TransformationPainter(
    private val imageBitmap: ImageBitmap,
    private val painter: Painter,
) : Painter() {

    /**
     * Layout is measured from the wrapped painter, but the pixels drawn come from imageBitmap.
     */
    override val intrinsicSize: Size
        get() = painter.intrinsicSize

    override fun DrawScope.onDraw() {
        val canvas: Canvas = drawContext.canvas

        val matrix = Matrix()
        // 0 is the clamp tile mode
        val paintShader: Shader = BitmapShader(
            imageBitmap.asAndroidBitmap(), TileMode.Clamp.toAndroidTileMode(), TileMode.Clamp.toAndroidTileMode()
        )
        val brush = ShaderBrush(paintShader)
        // acquire returns null when the pool is empty, so a fresh paint is made; either way it is
        // released at the end.
        val pooledPaint: ComposePaint? = paintPool.acquire()
        val paint = pooledPaint ?: ComposePaint()
        val frameworkPaint: Paint = paint.asFrameworkPaint()
        frameworkPaint.apply {
            isAntiAlias = true
            isDither = true
            isFilterBitmap = true
        }

        // Paired with canvas.restore below; drawing in between lands in this layer.
        canvas.saveLayer(size.toRect(), paint)

        val bitmapWidth = imageBitmap.asAndroidBitmap().width.toFloat()
        val bitmapHeight = imageBitmap.asAndroidBitmap().height.toFloat()
        val dst = RectF(0f, 0f, size.width, size.height)

        // take the maximal dst scale factor here  to keep the aspect ratio
        val dx: Float
        val dy: Float
        val scale: Float
        // Picks the larger scale so the bitmap covers dst, e.g. dst 200x100 with a 100x100 bitmap:
        // 10000 is not greater than 20000, so scale is 2, dx is 0 and dy is -50, trimming 50
        // pixels top and bottom.
        if (dst.height() * bitmapWidth > dst.width() * bitmapHeight) {
            scale = dst.height() / bitmapHeight
            dx = (dst.width() - bitmapWidth * scale) * 0.5f
            dy = 0f
        } else {
            scale = dst.width() / bitmapWidth
            dx = 0f
            dy = (dst.height() - bitmapHeight * scale) * 0.5f
        }

        // scale the bitmap and center it inside the dst
        matrix.apply {
            setScale(scale, scale)
            postTranslate(dx + 0.5f + dst.left, dy + 0.5f + dst.top)
        }

        paintShader.setLocalMatrix(matrix)
        // fill the whole area with the shader brush
        drawRect(brush)

        canvas.restore()
        // Reset clears the flags set above, so a later user of the pooled paint starts from
        // defaults.
        frameworkPaint.reset()
        paintPool.release(paint)
    }
}
