/*
 * Scales a Compose image within size bounds and returns it as quality-70 JPEG bytes.
 */
package com.telvorix.alledor.domain.use_case

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import java.io.ByteArrayOutputStream

private fun saveInitBitmapData(bitmap: ImageBitmap): ByteArray {
    val output = ByteArrayOutputStream()
    val orig = bitmap.asAndroidBitmap()
    val maxWidth = 1024f
    val maxHeight = 1024f
    val minWidth = 512f
    val minHeight = 512f
    val width = orig.width
    val height = orig.height
    // Fit within 1024px, keep the shorter side at least 512px, never upscale.
    val widthRatio = maxWidth / width
    val heightRatio = maxHeight / height
    var ratio = minOf(widthRatio, heightRatio)

    val minWidthRatio = minWidth / width
    val minHeightRatio = minHeight / height
    // The minimum wins over the 1024 limit. For 4000×1000, ratio = min(0.256, 1.024) = 0.256 and
    // minRatio = max(0.128, 0.512) = 0.512, so the result is 2048×512.
    val minRatio = maxOf(minWidthRatio, minHeightRatio)
    if (ratio < minRatio) {
        ratio = minRatio
    }
    // A 600×400 image gives ratio 1.7, which is capped at 1, so it keeps its size.
    if (ratio > 1) {
        ratio = 1f
    }
    // toInt truncates, so scaled sides can come out one pixel short.
    Bitmap.createScaledBitmap(orig, (ratio * width).toInt(), (ratio * height).toInt(), true)
        .compress(Bitmap.CompressFormat.JPEG, 70, output)
    return output.toByteArray()
}
