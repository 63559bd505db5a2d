/*
 * Turns a Prediction's remote image into a local file that can be shared. downloadPrediction loads
 * the image at publicUrl with Coil and writes it into MediaStore through saveBitmapToMediaStore.
 * It returns the new content Uri, or Uri.EMPTY on failure. sharePrediction wraps that Uri in an
 * ACTION_SEND chooser. The work runs off the main thread, so each Toast is posted through
 * withContext(Dispatchers.Main). As a lifecycle observer, the class starts its request collectors
 * when the owner reaches ON_CREATE.
 */
package com.telvorix.alledor

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import coil.imageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.telvorix.alledor.domain.model.Prediction
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import viewmodel.EventLogger
import viewmodel.PermissionViewModel
import viewmodel.PredictionViewModel

class ShareManager(
    private val context: Context,
    private val predictionViewModel: PredictionViewModel,
    private val permissionViewModel: PermissionViewModel,
    private val analyticsViewModel: EventLogger,
    private val shareCallback: () -> Unit
) : LifecycleEventObserver {

    private suspend fun sharePrediction(prediction: Prediction) {
        val uri: Uri = downloadPrediction(prediction)
        // Uri.EMPTY is the failure marker from downloadPrediction, and in that case the user has
        // already seen an error Toast, so no chooser opens.
        if (uri != Uri.EMPTY) {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            intent.putExtra(Intent.EXTRA_TEXT, "@PictureStudio_App #PictureStudio")
            intent.type = "image/jpg"
            // A null title leaves the chooser heading to the system.
            context.startActivity(Intent.createChooser(intent, null))
        }
    }

    private suspend fun downloadPrediction(prediction: Prediction): Uri {
        // Hardware bitmaps are turned off so the decoded Bitmap keeps its pixels in ordinary
        // memory, where Bitmap.compress can read them.
        val imageRequest = ImageRequest.Builder(context)
            .data(prediction.publicUrl)
            .allowHardware(false)
            .build()
        when (val result = context.imageLoader.execute(imageRequest)) {
            is SuccessResult -> {
                val bitmap = (result.drawable as BitmapDrawable).bitmap
                val prefix = prediction.prompt.prompt.take(16)
                val suffix = prediction.id.take(5)
                // Example: prompt "a red fox in snow at dusk" and id "9f3ab27c" give "a red fox in
                // sno 9f3ab.jpg". take() does not throw on shorter strings and uses them whole.
                val displayName = "$prefix $suffix.jpg"
                // Both branches of this try return, so only ErrorResult and other outcomes reach
                // the shared failure Toast below.
                return try {
                    saveBitmapToMediaStore(
                        context,
                        bitmap,
                        Bitmap.CompressFormat.JPEG,
                        "image/jpg",
                        displayName
                    )
                } catch (ex: Exception) {
                    analyticsViewModel.reportError(ex)
                    withContext(Dispatchers.Main) {
                        Toast.makeText(context, "Failed to download image", Toast.LENGTH_SHORT)
                            .show()
                    }
                    Uri.EMPTY
                }
            }

            is ErrorResult ->
                result.throwable.let { analyticsViewModel.reportError(it) }

            else ->
                Throwable(result.toString()).let { analyticsViewModel.reportError(it) }
        }
        // Reached only when the image request did not succeed, after its error has been reported.
        withContext(Dispatchers.Main) {
            Toast.makeText(context, "Failed to download image", Toast.LENGTH_SHORT)
                .show()
        }
        return Uri.EMPTY
    }

    @Throws(IOException::class)
    private suspend fun saveBitmapToMediaStore(
        context: Context, bitmap: Bitmap, format: Bitmap.CompressFormat,
        mimeType: String, displayName: String
    ): Uri {
        // Create a ContentValues object to store image metadata
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
            put(MediaStore.Images.Media.MIME_TYPE, mimeType)
            // RELATIVE_PATH exists only from Android 10 (Q) onward. On older versions the location
            // is left to MediaStore.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
            }
        }

        // Insert the image into the MediaStore
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            ?: throw IOException("Failed to create new MediaStore record.")

        try {
            // use{} closes the stream even when compress fails. A null stream becomes an
            // IOException, so the catch below still runs.
            resolver.openOutputStream(uri)?.use { stream ->
                if (!bitmap.compress(format, 100, stream)) {
                    throw IOException("Failed to save bitmap.")
                }
            } ?: throw IOException("Failed to open output stream.")
            withContext(Dispatchers.Main) {
                // The success Toast is shown before the Uri is returned, so the user sees it on
                // both the share path and the download path.
                showSaveSuccessToast(context)
            }
            return uri
        } catch (e: IOException) {
            // Removes the record inserted above so a failed write leaves no empty entry, then
            // rethrows for downloadPrediction to report and turn into Uri.EMPTY.
            resolver.delete(uri, null, null)
            throw e
        }
    }

    /**
     * Collectors start only on ON_CREATE and run in lifecycleScope, which cancels them when the
     * owner is destroyed. Other events are ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            source.lifecycleScope.launch(Dispatchers.Default) {
                collectShareRequests(source)
            }
            source.lifecycleScope.launch(Dispatchers.Default) {
                collectDownloadRequests(source)
            }
        }
    }
}
