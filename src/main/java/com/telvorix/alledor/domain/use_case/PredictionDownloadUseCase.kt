/*
 * Downloads a prediction's image over HTTP and stores it in the shared MediaStore images
 * collection, returning the new content Uri wrapped in a Result. downloadPrediction builds a
 * sanitized base name from the prompt and id. saveFileFromUrl then resolves a MIME type from the
 * response header or the URL, builds a display name with a matching extension, inserts the record
 * and streams the body into it. Extension and MIME lookups fall back from MimeTypeMap to the URL's
 * last path segment and finally to JPEG defaults.
 */
package com.telvorix.alledor.domain.use_case

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import com.telvorix.alledor.domain.model.Prediction
import app.core.AppCoroutineDefaults
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import java.util.UUID

class PredictionDownloadUseCase {

    private suspend fun saveFileFromUrl(context: Context, url: String, baseName: String): Uri {
        return withContext(AppCoroutineDefaults.dispatcher) {
            val connection = URL(url).openConnection() as HttpURLConnection
            val resolver = context.contentResolver
            var fileUri: Uri? = null

            try {
                connection.connect()

                val mimeType = resolveMimeType(connection, url)
                val displayName = buildDisplayName(baseName, mimeType, url)

                val contentValues = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
                    put(MediaStore.Images.Media.MIME_TYPE, mimeType)
                    // RELATIVE_PATH exists only from API 29, so older devices use the collection's
                    // default location.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        put(
                            MediaStore.Images.Media.RELATIVE_PATH,
                            Environment.DIRECTORY_PICTURES + "/MonAI_Art"
                        )
                    }
                }

                // The record is created before any bytes are copied, and its Uri is kept in
                // fileUri so that a failed copy can remove it.
                fileUri = resolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues
                ) ?: throw IOException("Failed to create new MediaStore record.")

                resolver.openOutputStream(fileUri)?.use { outputStream ->
                    connection.inputStream.use { inputStream ->
                        inputStream.copyTo(outputStream)
                    }
                } ?: throw IOException("Failed to open output stream.")

                fileUri
            } catch (exception: IOException) {
                fileUri?.let { resolver.delete(it, null, null) }
                throw exception
            } finally {
                connection.disconnect()
            }
        }
    }

    private fun buildDefaultBaseName(): String {
        // Uses six hex characters from a random UUID, for example monai_image_3f9a1c.
        val randomSuffix = UUID.randomUUID()
            .toString()
            .replace("-", "")
            .take(RANDOM_SUFFIX_LENGTH)
        val candidate = "${DEFAULT_BASE_NAME}_$randomSuffix".toSafeFileName()
        return candidate.ifBlank { DEFAULT_BASE_NAME }
    }

    internal fun buildDisplayName(baseName: String, mimeType: String, url: String): String {
        val extension = determineExtension(mimeType, url)
        return "$baseName.$extension"
    }

    /**
     * Prefers the extension MimeTypeMap gives for the MIME type, then one taken from the URL, then
     * jpg. For example, image/png gives png, and image/jpeg gives jpg after normalizing.
     */
    private fun determineExtension(mimeType: String, url: String): String {
        val extensionFromMime = MimeTypeMap.getSingleton()
            .getExtensionFromMimeType(mimeType)
            ?.lowercase(Locale.US)
            ?.takeIf { it.isNotBlank() }
        if (extensionFromMime != null) {
            return normalizeExtension(extensionFromMime)
        }

        val extensionFromUrl = extractExtensionFromUrl(url)
        if (extensionFromUrl != null) {
            return normalizeExtension(extensionFromUrl)
        }

        return DEFAULT_EXTENSION
    }

    private fun extractExtensionFromUrl(url: String): String? {
        val mimeTypeExtension = MimeTypeMap.getFileExtensionFromUrl(url)
            ?.lowercase(Locale.US)
            ?.takeIf { it.isNotBlank() }
        if (mimeTypeExtension != null) {
            return mimeTypeExtension
        }

        // Fallback for URLs where MimeTypeMap finds no extension: takes the text after the last
        // dot of the final path segment. So .../photo.PNG gives png, and a segment without a dot
        // gives null.
        val lastSegment = Uri.parse(url).lastPathSegment ?: return null
        return lastSegment.substringAfterLast('.', missingDelimiterValue = "")
            .lowercase(Locale.US)
            .takeIf { it.isNotBlank() }
    }

    private fun normalizeExtension(extension: String): String {
        return if (extension == "jpeg") "jpg" else extension
    }

    internal fun resolveMimeType(connection: HttpURLConnection, url: String): String {
        // Parameters after ';' are dropped, so "image/png; charset=binary" becomes image/png.
        // application/octet-stream is ignored because it names no type, so the lookup falls back
        // to the URL extension and then to image/jpeg.
        val headerMime = connection.contentType
            ?.substringBefore(';')
            ?.trim()
            ?.takeIf { it.isNotEmpty() && !it.equals(UNSPECIFIED_MIME_TYPE, ignoreCase = true) }
        if (headerMime != null) {
            return headerMime
        }

        val extensionFromUrl = extractExtensionFromUrl(url)
        return extensionFromUrl?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) }
            ?: DEFAULT_MIME_TYPE
    }

    suspend fun downloadPrediction(prediction: Prediction, context: Context): Result<Uri> {
        val result: Result<Uri> = try {
            val imageUrl = prediction.publicUrl
            // For example, prompt "A red fox in snow at dusk" and id "abc123xyz" give "A red fox
            // in sno abc12". This becomes A_red_fox_in_sno_abc12 after sanitizing and replacing
            // spaces.
            val kernel = prediction.prompt.prompt.take(16) + " " + prediction.id.take(5)

            val promptName = kernel.toSafeFileName()

            val idName = ("prediction_" + prediction.id.take(8)).toSafeFileName()

            val baseName = when {
                promptName.isNotBlank() -> promptName
                idName.isNotBlank() -> idName
                else -> buildDefaultBaseName()
            }.replace(' ', '_')

            val uri = saveFileFromUrl(context, imageUrl, baseName)

            Result.success(uri)
        } catch (e: Exception) {
            Result.failure(e)
        }
        return result
    }

    companion object {
        private const val DEFAULT_BASE_NAME = "monai_image"
        private const val DEFAULT_MIME_TYPE = "image/jpeg"
        private const val DEFAULT_EXTENSION = "jpg"
        /**
         * Treated like a missing Content-Type, since it names no concrete type.
         */
        private const val UNSPECIFIED_MIME_TYPE = "application/octet-stream"
        private const val RANDOM_SUFFIX_LENGTH = 6
    }
}
