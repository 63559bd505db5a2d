package app.core

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import com.telvorix.alledor.domain.model.ImageSize

/**
 * Reads only the bounds of the image at [uri], without decoding its pixels. Null when the image
 * cannot be opened or decoded. Blocking: call it off the main thread.
 */
fun Context.loadImageSize(uri: Uri): ImageSize? {
    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    val stream = try {
        contentResolver.openInputStream(uri)
    } catch (e: Exception) {
        // A missing or unreadable uri gives null rather than an exception.
        null
    } ?: return null
    stream.use { BitmapFactory.decodeStream(it, null, options) }
    // With inJustDecodeBounds no bitmap is made; a failed decode leaves the sizes non-positive,
    // which is caught here.
    if (options.outWidth <= 0 || options.outHeight <= 0) return null
    return ImageSize(options.outWidth, options.outHeight)
}
