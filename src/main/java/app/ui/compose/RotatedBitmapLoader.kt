/*
 * Decodes an image from a content Uri and turns it upright using its EXIF orientation tag. load()
 * passes the display's pixel width and height to decodeSampledBitmap, then opens a second stream
 * on the same Uri just to read the orientation. Only after both steps does it rotate the bitmap. A
 * failure in either stage is logged and makes load return null.
 */
package app.ui.compose

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.util.DisplayMetrics
import android.util.Log
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import android.media.ExifInterface

class RotatedBitmapLoader(
    val metrics: DisplayMetrics,
    val context: Context,
    val uri: Uri
) {
    suspend fun load(): ImageBitmap? {
        val width: Int =
            metrics.widthPixels
        val height: Int =
            metrics.heightPixels

        var original: Bitmap?
        var rotationDegrees = 0

        try{
            original = decodeSampledBitmap(context, uri, width, height)

            // Determine image rotation
            context.contentResolver.openInputStream(uri)?.use { stream ->
                val exif =  ExifInterface(stream)
                val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                // EXIF orientation values
                rotationDegrees = when (orientation) {
                    6 -> 90
                    3 -> 180
                    8 -> 270
                    else -> 0
                }
            }
        }catch (e: Exception){
            Log.e("ImageLoader", "Failed to load or rotate image", e)
            return null
        }

        return try {
            val rotated = original?.let { bmp ->
                if (rotationDegrees != 0) {
                    val matrix = Matrix().apply { postRotate(rotationDegrees.toFloat()) }
                    // With a nonzero angle this builds a new, filtered bitmap; a 4000x3000 image
                    // rotated 90 degrees comes out 3000x4000.
                    Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, matrix, true)
                } else bmp
            }

            // Recycle original if rotated bitmap is different
            if (original != null && rotated != original) {
                original.recycle()
            }

            // A null decode passes through as null without reaching the catch.
            rotated?.let {
                it.asImageBitmap()
            }
        } catch (e: Exception) {
            Log.e("ImageLoader", "Failed to load or rotate image", e)
            null
        }
    }
}
