/*
 * Encodes a Compose image as a 250×250 JPEG at quality 90 and returns the bytes. The scaling is to
 * those exact dimensions, so a non-square image is stretched.
 */
package com.telvorix.alledor.domain.use_case

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import java.io.ByteArrayOutputStream

private fun saveAvatarBitmapData(bitmap: ImageBitmap): ByteArray {
    val output = ByteArrayOutputStream()
    Bitmap.createScaledBitmap(bitmap.asAndroidBitmap(), 250, 250, true)
        .compress(Bitmap.CompressFormat.JPEG, 90, output)
    return output.toByteArray()
}
