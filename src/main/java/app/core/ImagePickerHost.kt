package app.core

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.telvorix.alledor.MainActivity
import com.telvorix.alledor.domain.model.MediaImage
import kotlinx.coroutines.launch

/**
 * Opens the system picker for an image from the device and hands the chosen image, with its
 * size, to [callback]. Must be constructed before the activity is started, since the launcher is
 * registered on construction.
 */
class ImagePickerHost(
    private val activity: MainActivity,
) {
    /**
     * Starts as a no-op, so an image arriving before any request is dropped; a later request
     * replaces it.
     */
    var callback: (MediaImage) -> Unit = {}

    /**
     * Launched with the MIME type of the images to offer. Cancelling the picker calls nothing.
     */
    val launcher = activity.registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        if (uri != null) {
            // The image size is read off the main thread before the image is handed on.
            activity.lifecycleScope.launch {
                // Runs in the activity's lifecycle scope, so the load is cancelled if the activity
                // is destroyed first.
                with(MediaImageLoaderHelper) { activity.invoke(this@ImagePickerHost, uri) }
            }
        }
    }

    fun onImageLoaded(mediaImage: MediaImage) {
        // Only the most recently set callback gets the image; a caller whose callback was replaced
        // is never told.
        callback(mediaImage)
    }
}
