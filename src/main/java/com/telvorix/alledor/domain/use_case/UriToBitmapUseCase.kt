/*
 * Decodes an image from a content or file Uri into a Bitmap that is reduced by a power-of-two
 * sample size. execute switches to the app dispatcher and calls loadBitmapFromUri. That method
 * reads the stream twice: first for the bounds only, then for the pixels, using the inSampleSize
 * from calculateInSampleSize. Exceptions are returned as Result.failure instead of being thrown.
 */
package com.telvorix.alledor.domain.use_case

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.core.AppCoroutineDefaults
import kotlinx.coroutines.withContext

class UriToBitmapUseCase(
    private val context: Context
){
    /**
     * Keeps each decoded side at or above the requested size. For example, with 8000x6000 and
     * 2048x2048, the halves are 4000 and 3000. At size 1 both halves are at least 2048, so the
     * size doubles to 2. Then 4000/2 = 2000 is below 2048, so it returns 2 and the decoded bitmap
     * is 4000x3000.
     */
    private fun calculateInSampleSize(
        options: BitmapFactory.Options,
        reqWidth: Int,
        reqHeight: Int
    ): Int {
        // These values are only filled in by the earlier bounds-only decode.
        val (height: Int, width: Int) = options.run { outHeight to outWidth }
        var inSampleSize = 1

        // Returns 1, meaning no down-sampling, when neither side exceeds its requested size.
        if (height > reqHeight || width > reqWidth) {

            val halfHeight: Int = height / 2
            val halfWidth: Int = width / 2

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }

        return inSampleSize
    }

    /**
     * Rejects unsupported schemes before touching the ContentResolver.
     */
    private fun loadBitmapFromUri(
        context: Context,
        uri: Uri,
        maxWidth: Int,
        maxHeight: Int
    ): Result<Bitmap> {
        return try {
            // 1. Validate URI scheme
            val validScheme = when (uri.scheme) {
                "content", "file" -> true
                else -> false
            }

            if (!validScheme) {
                return Result.failure(IllegalArgumentException("Unsupported Uri scheme: ${uri.scheme}"))
            }

            // 2. Initialize BitmapFactory.Options for decoding bounds
            val options = BitmapFactory.Options().apply {
                // A bounds-only decode allocates no pixels and only fills outWidth and outHeight.
                inJustDecodeBounds = true
            }

            // 3. Decode bounds only to check dimensions
            context.contentResolver.openInputStream(uri)?.use { inputStream ->
                BitmapFactory.decodeStream(inputStream, null, options)
            }

            // 4. Calculate inSampleSize
            options.inSampleSize = calculateInSampleSize(options, maxWidth, maxHeight)

            // 5. Decode bitmap with calculated inSampleSize
            options.inJustDecodeBounds = false // Set to false to actually decode the bitmap

            // Opens a fresh stream, because use closed the first one after the bounds pass.
            val bitmap = context.contentResolver.openInputStream(uri)?.use { inputStream ->
                BitmapFactory.decodeStream(inputStream, null, options)
            }

            // A null result covers both a null stream and a failed decode.
            if (bitmap == null) {
                Result.failure(IllegalArgumentException("Failed to load bitmap from $uri"))
            } else {
                Result.success(bitmap)
            }
        } catch (e: Exception) {
            // Catches exceptions raised while opening or decoding the stream, such as a missing
            // file.
            Result.failure(e)
        }
    }

    suspend fun execute(
        imageUri: Uri,
        maxWidth: Int = 2048,
        maxHeight: Int = 2048
    ): Result<Bitmap> {
        // Runs the blocking reads and the decode on AppCoroutineDefaults.dispatcher instead of the
        // caller's context.
        return withContext(AppCoroutineDefaults.dispatcher) {
            loadBitmapFromUri(
                context = context,
                uri = imageUri,
                maxWidth = maxWidth,
                maxHeight = maxHeight
            )
        }
    }


}
