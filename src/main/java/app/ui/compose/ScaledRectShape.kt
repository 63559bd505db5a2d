package app.ui.compose

class ScaledRectShape(
    val fraction: Float,
) : B0.c0_2 {
    override fun createOutline_Pq9zytI(
        size: Long,
        layoutDirection: r1.m_2,
        density: r1.c_2,
    ): B0.Q_2 {
        val path: B0.k = B0.m_2.a()
        // Size packs width in the high 32 bits and height in the low 32 bits as float bit
        // patterns.
        val width = Float.fromBits((size shr 32).toInt())
        // Only the top part of the height, scaled by the fraction, is covered.
        val height = Float.fromBits((size and 0xffffffffL).toInt()) * fraction
        val widthBits = width.toRawBits().toLong()
        // Repacks width and scaled height the same way; e.g. a 100 by 200 size with fraction 0.25
        // yields a 100 by 50 rectangle.
        B0.U_2.b(path, T3.g_2.f(0L, (height.toRawBits().toLong() and 0xffffffffL) or (widthBits shl 32)))
        return B0.N_2(path)
    }
}
