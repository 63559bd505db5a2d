package app.ui.compose

import android.graphics.Bitmap
import transform.Transformation

/**
 * Scales a bitmap to cover the target size, then crops it keeping the top edge, so the upper part
 * of a tall image stays in view.
 */
class TopCropTransformation(
    val targetWidth: Int,
    val targetHeight: Int,
) : Transformation() {
    /**
     * The key carries both target dimensions, so different target sizes never share a cached
     * result.
     */
    private val key = "TopCropTransformation($targetWidth,$targetHeight)"

    override fun cacheKey(): String = key

    override fun transform(bitmap: Bitmap): Bitmap {
        // 1. Scale so the image dominates the target in both dimensions.
        //    The scale factor for width and height may differ since the bitmap
        //    can have any aspect ratio.
        val scaleX = targetWidth.toFloat() / bitmap.width
        val scaleY = targetHeight.toFloat() / bitmap.height
        // Taking the larger factor makes both sides at least the target. For example, 200x400 to
        // 100x100 gives scale 0.5, which yields 100x200.
        val scale = maxOf(scaleX, scaleY)

        val scaled = Bitmap.createScaledBitmap(
            bitmap,
            (bitmap.width * scale).toInt(),
            (bitmap.height * scale).toInt(),
            true,
        )

        // 2. Center horizontally but anchor vertically to the top.
        val x = maxOf(0, (scaled.width - targetWidth) / 2)

        // The crop starts at y = 0, so any excess height is cut from the bottom. The minOf calls
        // guard against a scaled side that rounds below the target.
        return Bitmap.createBitmap(
            scaled,
            x,
            0,
            minOf(targetWidth, scaled.width),
            minOf(targetHeight, scaled.height),
        )
    }
}
