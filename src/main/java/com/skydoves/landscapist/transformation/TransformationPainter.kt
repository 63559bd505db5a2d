package com.skydoves.landscapist.transformation

import A0.e_2

import android.graphics.BitmapShader
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader

import r5.a_2

import v0.U_2
import v0.d0_2
import v0.h_2
import v0.j_2
import v0.k_2
import v0.q_2
import v0.y_2
import v0.z_2

import x0.f_2

/**
 * Draws imageBitmap scaled to cover the whole draw area with its aspect ratio kept. The size is
 * reported by the wrapped painter.
 */
internal class TransformationPainter(
    private val imageBitmap: U_2,
    private val painter: e_2,
) : e_2() {

    override val intrinsicSize: u0.k_2
        get() = painter.intrinsicSize

    override fun f_2.onDraw() {
        val canvas: z_2 = U().a()

        val matrix = Matrix()
        // 0 is the clamp tile mode
        val paintShader: Shader = BitmapShader(
            h_2.a(imageBitmap), q_2.a(0), q_2.a(0)
        )
        val brush = y_2(paintShader)
        // When the pool gives back null, a paint from k_2.a() is used instead.
        val pooledPaint: d0_2? = paintPool.a()
        val paint = pooledPaint ?: k_2.a()
        // This throws ClassCastException if paint is not a j_2.
        val frameworkPaint: Paint = (paint as j_2).a
        frameworkPaint.apply {
            isAntiAlias = true
            isDither = true
            isFilterBitmap = true
        }

        canvas.l(u0.h_2.a(0L, f()), paint)

        val bitmapWidth = h_2.a(imageBitmap).width.toFloat()
        val bitmapHeight = h_2.a(imageBitmap).height.toFloat()
        val dst = RectF(0f, 0f, u0.k_2.d(f()), u0.k_2.b(f()))

        // take the maximal dst scale factor here  to keep the aspect ratio
        val dx: Float
        val dy: Float
        val scale: Float
        // Picks the larger scale so the bitmap covers dst, and the overflow is split evenly. For
        // example, dst 200x100 and bitmap 100x100 give scale 2 and dy -50.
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
            // postTranslate runs after the scale, so the offsets are in dst pixels.
            postTranslate(dx + 0.5f + dst.left, dy + 0.5f + dst.top)
        }

        paintShader.setLocalMatrix(matrix)
        // fill the whole area with the shader brush
        a_2.m(this, brush, 0L, 0L, 0.0f, null, 0, 126)

        canvas.p()
        // Clears the flags set above so the reused paint does not keep them.
        frameworkPaint.reset()
        paintPool.b(paint)
    }
}
