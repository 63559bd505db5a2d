package com.telvorix.alledor.domain.use_case

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

/**
 * The bitmap encoded as JPEG at quality 90, the bytes uploaded to storage.
 */
fun Bitmap.toByteArray(): ByteArray {
    val output = ByteArrayOutputStream()
    // The quality runs from 0 to 100. JPEG has no alpha channel, so any transparency in the bitmap
    // is lost.
    compress(Bitmap.CompressFormat.JPEG, 90, output)
    return output.toByteArray()
}
